// Stand-in for the Facebook SDK 3 client: a typed view of a Graph JSON object (getX() reads property "x").
package com.facebook.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public interface GraphObject {
    JSONObject getInnerJSONObject();

    final class Factory {
        public static <T extends GraphObject> T create(final JSONObject json, Class<T> graphObjectClass) {
            return graphObjectClass.cast(Proxy.newProxyInstance(graphObjectClass.getClassLoader(),
                    new Class<?>[] {graphObjectClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    String name = method.getName();
                    if (name.equals("getInnerJSONObject")) {
                        return json;
                    } else if (name.equals("equals")) {
                        return proxy == args[0];
                    } else if (name.equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (name.equals("toString")) {
                        return json.toString();
                    } else if (name.equals("getData")) {
                        GraphObjectList<GraphObject> list = new GraphObjectList<GraphObject>();
                        JSONArray data = json.optJSONArray("data");
                        for (int i = 0; data != null && i < data.length(); i++) {
                            JSONObject item = data.optJSONObject(i);
                            list.add(item == null ? null : create(item, GraphObject.class));
                        }
                        return list;
                    } else if (name.startsWith("get") && name.length() > 3) {
                        // Only the first letter is lowered, so getFirstName reads firstName; the
                        // SDK turns camel case into first_name.
                        Object value = json.opt(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                        if (value == null || value == JSONObject.NULL) {
                            return null;
                        }
                        // Other return types get the raw JSON value, where the SDK wraps a
                        // JSONObject as the declared GraphObject type.
                        return method.getReturnType() == String.class ? String.valueOf(value) : value;
                    }
                    throw new UnsupportedOperationException(name);
                }
            }));
        }
    }
}
