package talvimex.sip.ui.utils;

/**
 * A view that works on the dial field: it is handed the field once, before it is used.
 */
public interface AddressAware {
    void setAddressWidget(AddressText text);
}
