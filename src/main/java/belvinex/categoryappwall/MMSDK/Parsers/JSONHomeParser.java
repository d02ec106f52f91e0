package belvinex.categoryappwall.MMSDK.Parsers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "information" array of the app-list JSON into HomeValue rows, in array order.
 */
public class JSONHomeParser {

    /**
     * Never returns null. If the array or any field is missing, the rows parsed before that point
     * are returned.
     */
    public List<HomeValue> parse(JSONObject object) {
        List<HomeValue> homeList = new ArrayList<>();
        //1.Get the object list of all the objects
        JSONArray postsArray = null;
        // A JSONException on one post ends the loop, so the posts after it are dropped as well.
        try {
            postsArray = object.getJSONArray("information");
            //2.Read through the array and pull each object out
            for (int i = 0; i < postsArray.length(); i++) {
                //3.Read individual post
                JSONObject posts = postsArray.getJSONObject(i);
                //4.Create object to hold individual post
                HomeValue homeValue=new HomeValue();

                //5.Pull specific values from the json data
                String title = posts.getString("AppName");
                String url=posts.getString("AppUrl");
                String img=posts.getString("AppIcon");
                //6.Set values and add to the array
                homeValue.setNameTitle(title);
                homeValue.setUrls(url);
                homeValue.setImage(img);
                homeList.add(homeValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homeList;

    }


}
