// Stand-in for the XFrame library's @Subscribe: marks a one-parameter method that receives posted
// events of its parameter's type.
package com.youth.xframe.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
