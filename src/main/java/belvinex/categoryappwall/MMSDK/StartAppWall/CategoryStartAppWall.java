/*
 * Builds a vertical RecyclerView of app cards from a JSON feed chosen by category. Each wall
 * method puts a new RecyclerView in the shared field and starts a background download. When the
 * parsed list comes back on the main thread, the wall gets either the start adapter or the exit
 * adapter, and a card tap opens that entry's link. layout_recycle wraps whatever RecyclerView the
 * field holds, so a wall method must be called before it, and the cards only appear once the task
 * has finished.
 */
package belvinex.categoryappwall.MMSDK.StartAppWall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.telnevio.flashlightonclappro.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import belvinex.categoryappwall.MMSDK.ExitAppWall.ExitAppWallAdapter;
import belvinex.categoryappwall.MMSDK.Parsers.HomeValue;
import belvinex.categoryappwall.MMSDK.Parsers.JSONHomeParser;
import belvinex.categoryappwall.MMSDK.listener.RecyclerClickListener;

public class CategoryStartAppWall {
    /**
     * Replaced on every load, so layout_recycle always wraps the wall from the most recent wall
     * method call.
     */
    RecyclerView recyclerView;

    //The start screen's wall of general apps
    public void GeneralAppWall(Activity activity) {
        loadAppWall(activity, "general", false);
    }

    //The exit page's wall of religious apps
    public void ReligiousAppWall(Activity activity) {
        loadAppWall(activity, "religious", true);
    }

    //Creates a full-width strip holding the wall that was last loaded.
    public LinearLayout layout_recycle(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    //Reads the category's feed in the background, then shows one card per app; a feed that can't be read leaves the wall empty.
    private void loadAppWall(final Activity activity, String category, final boolean exitWall) {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Captured locally so that a later load, which overwrites the field, can't make this task
        // fill the newer wall.
        final RecyclerView wall = recyclerView;
        new AsyncTask<String, Void, List<HomeValue>>() {
            @Override
            protected List<HomeValue> doInBackground(String... urls) {
                try (InputStream in = new URL(urls[0]).openStream()) {
                    // The \\A delimiter makes next() return the whole body as one token; an empty
                    // body throws instead, which lands in the catch below.
                    return new JSONHomeParser().parse(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
                } catch (Exception e) {
                    Log.e("Error", "app wall feed " + urls[0] + " not read: " + e);
                    // An empty list still reaches onPostExecute, so the wall gets an adapter with
                    // zero cards rather than no adapter.
                    return new ArrayList<>();
                }
            }

            @Override
            protected void onPostExecute(final List<HomeValue> homeList) {
                RecyclerClickListener clickListener = new RecyclerClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // position indexes the same list the adapter shows, so the tapped card's
                        // own entry supplies the link opened with ACTION_VIEW.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(homeList.get(position).getUrls())));
                    }
                };
                if (exitWall) {
                    wall.setAdapter(new ExitAppWallAdapter(activity, homeList, clickListener));
                } else {
                    wall.setAdapter(new StartAppWallAdapter(activity, homeList, clickListener));
                }
            }
        }.execute(activity.getString(R.string.app_wall_feed) + category + ".json");
    }
}
