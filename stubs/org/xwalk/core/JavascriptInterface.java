// Stand-in for Crosswalk's bridge annotation.
package org.xwalk.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface JavascriptInterface {
}
