// Stand-in for the JSON builder: a() builds the parser, a(json, type) parses; both hand on to Gson.
package d.d.f;

import com.google.gson.Gson;

public class e_2 {
    private Gson gson;

    public e_2 a() {
        gson = new Gson();
        return this;
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
