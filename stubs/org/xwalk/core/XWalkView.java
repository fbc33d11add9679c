// Stand-in for Crosswalk's web view: runs no script, only calls like name.method(true).
package org.xwalk.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class XWalkView extends View {

    private final Map<String, Object> interfaces = new HashMap<>();

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptInterface(Object object, String name) {
        interfaces.put(name, object);
    }

    /**
     * Ignores content and renders nothing; it only checks that the asset opens and logs success or
     * failure, where Crosswalk would load the page.
     */
    public void load(String url, String content) {
        try {
            getContext().getAssets().open(url.replace("file:///android_asset/", "")).close();
            Log.i("Crosswalk", "loaded " + url);
        } catch (IOException e) {
            Log.e("Crosswalk", "cannot load " + url, e);
        }
    }

    public void onDestroy() { }

    public void evaluateJavascript(String script) throws ReflectiveOperationException {
        String[] call = script.split("[.()]");
        Object bridge = interfaces.get(call[0]);
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(call[1]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                method.invoke(bridge, call.length > 2 ? new Object[]{Boolean.valueOf(call[2])} : new Object[0]);
            }
        }
    }
}
