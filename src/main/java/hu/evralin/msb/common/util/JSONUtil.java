/*
 * Turns a JSON array of objects into a list of beans, setting each key on the field of that name.
 */
package hu.evralin.msb.common.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtil {

    public static <T> List<T> jsonArrayToList(JSONArray array, Class<T> type) throws ReflectiveOperationException {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            T item = type.getDeclaredConstructor().newInstance();
            for (String key : object.keySet()) {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                field.set(item, object.get(key));
            }
            list.add(item);
        }
        return list;
    }
}
