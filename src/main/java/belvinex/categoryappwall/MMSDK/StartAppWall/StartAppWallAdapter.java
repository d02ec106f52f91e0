/*
 * A RecyclerView adapter that builds every card in code and sizes it from the screen height, which
 * the constructor reads once. onCreateViewHolder makes a new CardView in the cv field and new
 * layout params in shared fields, then the ViewHolder constructor reads those fields and adds its
 * views to cv, so the two must run in that order. onBindViewHolder sets the title, tags the row's
 * views with its position and starts a DownloadImageTask, which fetches the icon off the UI thread
 * and shows it only if the row still holds the same position. Card clicks go to the
 * RecyclerClickListener with the bound position.
 */
package belvinex.categoryappwall.MMSDK.StartAppWall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import belvinex.categoryappwall.MMSDK.Parsers.HomeValue;
import belvinex.categoryappwall.MMSDK.listener.RecyclerClickListener;

public class StartAppWallAdapter extends RecyclerView.Adapter<StartAppWallAdapter.ViewHolder> {
    private List<HomeValue> homeList;
    HomeValue currentPost;
    Activity c;
    private LayoutInflater inflater;
    int width;
    int height;
    RelativeLayout.LayoutParams pbparams;
    LinearLayout.LayoutParams paramsm;
    LinearLayout.LayoutParams paramsmImg;
    RelativeLayout.LayoutParams paramsmText;
    String Appname;
    RecyclerClickListener clickListener;

    CardView cv;
    /**
     * Reads the display size once here, so width and height keep the values from construction even
     * if the screen later rotates.
     */
    public StartAppWallAdapter(Activity context, List<HomeValue> homeList, RecyclerClickListener clickListener) {
        c = context;
        this.clickListener = clickListener;
        Display display = c.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        this.homeList=homeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is kept in a field because the ViewHolder constructor adds its layout to cv
        // rather than to the view it is given.
        cv=new CardView(c);

        // Card, progress bar and image sizes depend on the screen height
        if (height <= 900) {
            // Screens up to 900 px tall get a 200 px card, 70 px progress bar and 145 px image;
            // for example a height of 1080 falls in the next branch with 280, 90 and 220.
            paramsm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,200);
            paramsm.setMargins(5,5,5,5);
            pbparams = new RelativeLayout.LayoutParams( 70,70);
            paramsmImg = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,145);
            paramsmImg.setMargins(0,0,0,0);
            paramsmText = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else if (height > 900 && height <= 1280) {
            paramsm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 280);
            paramsm.setMargins(8, 8, 8, 8);
            pbparams = new RelativeLayout.LayoutParams( 90, 90);
            paramsmImg = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 220);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else if (height > 1280 && height <= 1920) {
            paramsm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new RelativeLayout.LayoutParams( 120, 120);
            paramsmImg = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 300);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            // Heights above 1920 reuse the same sizes as the 1280 to 1920 branch.
            paramsm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new RelativeLayout.LayoutParams( 120, 120);
            paramsmImg = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 300);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        paramsm.gravity = Gravity.CENTER_VERTICAL;
        cv.setCardBackgroundColor(Color.parseColor("#fafafa"));
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);


        // The ViewHolder constructor runs inside this call and reads pbparams, paramsmImg and
        // paramsmText, so they must be set before this line.
        return new ViewHolder( cv);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // currentPost is a shared field, overwritten by each bind; only the current call uses it.
        currentPost = homeList.get(position);
        holder.TV_Title.setText(currentPost.getNameTitle());
        holder.imageView.setTag(currentPost.getImage());
        holder.TV_Title.setTag(position);
        holder.linearLayout.setTag(position);
        // This replaces the icon URL tag set three lines above, so the image view holds the
        // position, which DownloadImageTask records as it is created on the next line.
        holder.imageView.setTag(position);
        new DownloadImageTask(holder.imageView, holder.pb).execute(homeList.get(position).getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, so the listener gets the
                // position this row was last bound to.
                clickListener.onClick(v, position);
            }
        });
        // With six or more items the bar is hidden straight after the task made it visible, so
        // icons on larger lists load without a spinner.
        if (homeList.size() >= 6) {
            holder.pb.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero items.
        return (null != homeList ? homeList.size() : 0);
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        TextView TV_Title;
        ImageView imageView;
        ProgressBar pb;
        /**
         * Field initialisers run before the constructor body, so this layout exists when the
         * constructor adds views to it.
         */
        LinearLayout linearLayout=new LinearLayout(c);

        public ViewHolder(View itemView) {
            super(itemView);


            LinearLayout.LayoutParams paramsml=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);
            RelativeLayout rl = new RelativeLayout(c);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            r1params.addRule(RelativeLayout.RIGHT_OF);
            rl.setGravity(Gravity.CENTER_HORIZONTAL);
            rl.setLayoutParams(r1params);
            pb = new ProgressBar(c);
            // pbparams is a new object from the latest onCreateViewHolder call, so rules added
            // here affect only this holder's progress bar.
            pbparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            pbparams.addRule(RelativeLayout.END_OF);
            pb.setLayoutParams(pbparams);
            imageView = new ImageView(c);
            paramsmImg.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(paramsmImg);
            rl.addView(pb);
            rl.addView(imageView);
            RelativeLayout relativeLayout=new RelativeLayout(c);
            RelativeLayout.LayoutParams paramsmlRel=new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsmlRel.setMargins(0,0,0,9);
            paramsmlRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.setLayoutParams(paramsmlRel);
            TV_Title = new TextView(c);
            paramsmText.addRule(RelativeLayout.CENTER_IN_PARENT);
            TV_Title.setGravity(Gravity.CENTER);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(false);
            TV_Title.setMaxLines(2);
            // TextView applies input filters to setText too, so titles are cut to 30 characters
            // before the two-line limit applies.
            TV_Title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            TV_Title.setLayoutParams(paramsmText);
            // Text size uses an 800 px threshold, not 900 as the card sizes do: a height of 850
            // gets a 200 px card but size 12 text; above 1920 no branch matches and the default
            // size stays.
            if (height <= 800) {
                TV_Title.setTextSize(11);
            }
            else if (height > 800 && height <= 1280) {
                TV_Title.setTextSize(12);
            }
            else if (height > 1280 && height <= 1920) {
                TV_Title.setTextSize(12.5f);
            }
            relativeLayout.addView(TV_Title);


            linearLayout.addView(rl);
            linearLayout.addView(relativeLayout);
            // The layout goes into the card created by the latest onCreateViewHolder call.
            cv.addView(linearLayout);
        }


    }
    /**
     * Downloads one icon URL on a background thread and shows it in the given image view, hiding
     * the progress bar when done.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        ProgressBar pb;
        Object position;

        public DownloadImageTask(ImageView bmImage, ProgressBar pb) {
            this.bmImage = bmImage;
            this.pb = pb;
            // Captures the position tag at creation, so the caller must tag the image view before
            // creating the task.
            this.position = bmImage.getTag();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                // Any failure here is logged and leaves mIcon null, so onPostExecute clears the
                // image instead of showing one.
                InputStream in = new URL(urldisplay).openStream();
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The row may have been bound to another app while this icon downloaded
            if (!position.equals(bmImage.getTag())) {
                return;
            }

            // Runs only when the tag still matches, so a late download never hides the bar or sets
            // the image of a reused row.
            pb.setVisibility(View.GONE);
            bmImage.setImageBitmap(result);
        }
    }

}
