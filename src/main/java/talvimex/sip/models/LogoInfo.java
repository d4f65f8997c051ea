/*
 * Serializable holder for a logo download address and its version string, and it can derive a file
 * name from the address.
 */
package talvimex.sip.models;

import java.io.Serializable;

public class LogoInfo implements Serializable{
	private static final long serialVersionUID = 3125030585596655805L;
	private String url;
	private String version;

	/**
	 * Returns the text after the last '/' only when at least six characters follow it. For
	 * example, "a/logo.png" gives "logo.png", while "a/x.png" gives null. With no slash the result
	 * is null, and a null url throws NullPointerException.
	 */
	public String getName() {
		if (this.url.lastIndexOf('/') > -1 && this.url.lastIndexOf('/') < this.url.length() - 6) {
			return this.url.substring(this.url.lastIndexOf('/') + 1,this.url.length());
		} else {
			return null;
		}
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
