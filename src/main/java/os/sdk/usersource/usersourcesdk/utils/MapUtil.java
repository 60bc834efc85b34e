package os.sdk.usersource.usersourcesdk.utils;

import com.google.gson.Gson;

import java.util.Map;

public class MapUtil {

    /** The whole map as one JSON string. */
    public static String mapToString(Map map) {
        // A null map gives the JSON text "null".
        return new Gson().toJson(map);
    }
}
