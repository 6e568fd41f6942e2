/*
 * Stand-in for dsbridge's X5DWebView (wendu.dsbridge), which no registry serves: a tbssdk web view
 * whose pages call the Java objects registered with addJavascriptObject. The page calls
 * _dsbridge.call("namespace.method", json) with json {"data": argument, "_dscbstub": callback};
 * methods marked @JavascriptInterface taking (Object) answer at once with {"code":0,"data":result},
 * those taking (Object, CompletionHandler) answer later by calling window[callback](data).
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers one Java object under the name _dsbridge, and its call method dispatches by namespace
 * to the objects added with addJavascriptObject. Unlike dsbridge, it adds no built-in _dsb
 * namespace, so page calls such as _dsb.hasNativeMethod or _dsb.dsinit find no target and answer
 * code -1.
 */
public class X5DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public X5DWebView(Context context) {
        this(context, null);
    }

    public X5DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String name, String json) {
            try {
                int dot = name.lastIndexOf('.');
                Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
                String methodName = name.substring(dot + 1);
                JSONObject args = new JSONObject(json == null ? "{}" : json);
                Object data = args.opt("data");
                final String stub = args.optString("_dscbstub", null);
                for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
                    if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = m.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        m.invoke(target, data, new CompletionHandler<Object>() {
                            @Override
                            public void complete(Object result) {
                                answer(stub, result, true);
                            }

                            @Override
                            public void setProgressData(Object result) {
                                answer(stub, result, false);
                            }
                        });
                        return reply(0, null);
                    }
                    if (types.length == 1) {
                        return reply(0, m.invoke(target, data));
                    }
                }
                return reply(-1, "no method " + name);
            } catch (Exception e) {
                return reply(-1, String.valueOf(e));
            }
        }
    }

    private static String reply(int code, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("data", data == null ? JSONObject.NULL : data);
        return new JSONObject(map).toString();
    }

    private void answer(final String stub, Object result, final boolean complete) {
        if (stub == null) {
            return;
        }
        final String value = JSONObject.quote(reply(0, result));
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("try{var f=window['" + stub + "'];if(f)f(JSON.parse(" + value
                        + ").data);" + (complete ? "delete window['" + stub + "'];" : "")
                        + "}catch(e){}", null);
            }
        });
    }
}
