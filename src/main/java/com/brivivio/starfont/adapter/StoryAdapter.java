/*
 * Binds OnlyFacebookFeedBean feed posts into story cards, recycled through a StoryViewHolder kept
 * in each card's tag. Link and video posts use a link layout with a title, joined link text and an
 * optional thumbnail; other posts use a text layout with an optional picture sized from the post's
 * pWidth and pHeight. Like and comment counts are formatted into string resources. For a logged-in
 * user whose like state is still unknown, an asynchronous FQL request is sent with a
 * LikeStatusCallback that holds the post and the holder. Taps on action buttons are relayed to an
 * external listener, while picture taps open StoryMultiImageActivity.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Session;
import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.StoryMultiImageActivity;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.MyInfo;

import unnamed.LinkClickListener;
import unnamed.LikeStatusCallback;
import unnamed.StoryViewHolder;

public class StoryAdapter extends MyBaseAdapter implements View.OnClickListener {
    /**
     * One loader serves both link thumbnails and post pictures.
     */
    private CgImageLoader imageLoader6;
    private final int layoutResId;

    private final int screenWidth;
    /**
     * Positions that have already played the fade-in, so scrolling back to a card does not animate
     * it again.
     */
    private SparseBooleanArray animatedPositions;

    private Typeface typeface;
    
    /**
     * A null typeface falls back to NanumGothic.ttf, loaded through FontManager.
     */
    public StoryAdapter(Context context, int listResourceId, Typeface typeface) {
        super(context);
        this.layoutResId = listResourceId;
        imageLoader6 = new CgImageLoader(getContext());
        animatedPositions = new SparseBooleanArray();
        
        this.typeface = typeface;
        if(this.typeface == null){
            this.typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
        }
        
        this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Takes effect only for cards bound afterwards, and unlike the constructor it keeps a null
     * value.
     */
    public void setTypeface(Typeface typeface){
        this.typeface = typeface;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoryViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (StoryViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new StoryViewHolder(this);
            holder.profilePictureView = (ProfilePictureView) convertView.findViewById(R.id.star_facebook_icon);
            holder.fromView = (TextView) convertView.findViewById(R.id.name);
            holder.timeView = (TextView) convertView.findViewById(R.id.star_card_time);
            holder.textLayout = (ViewGroup) convertView.findViewById(R.id.star_card_text_layout);
            holder.textView = (TextView) convertView.findViewById(R.id.star_card_text);
            holder.pictureLayout = (ViewGroup) convertView.findViewById(R.id.star_card_picture_layout);
            holder.pictureViewPager = (ImageView) convertView.findViewById(R.id.star_card_picture);
            holder.infoTextView = (TextView) convertView.findViewById(R.id.star_card_info);
            holder.linkLayout = (ViewGroup) convertView.findViewById(R.id.star_card_link_layout);
            holder.videoLayout = (ViewGroup) convertView.findViewById(R.id.star_card_video_layout);
            holder.linkTitle = (TextView) convertView.findViewById(R.id.star_card_text2);
            holder.linkDesc = (TextView) convertView.findViewById(R.id.star_card_text3);
            holder.linkPicture = (ViewGroup) convertView.findViewById(R.id.star_card_picture2_frame);
            holder.linkPictureView = (ImageView) convertView.findViewById(R.id.star_card_picture2);
            holder.linkTypeImageView = (ImageView) convertView.findViewById(R.id.star_card_widget_type);
            holder.countLayout = (ViewGroup) convertView.findViewById(R.id.star_card_count_layout);
            holder.likePrefix = (TextView) convertView.findViewById(R.id.star_card_like_prefix);
            holder.commentCountView = (TextView) convertView.findViewById(R.id.star_card_comment_count);
            holder.likeButton = (ViewGroup) convertView.findViewById(R.id.star_card_like);
            holder.likeImageView = (ImageView) convertView.findViewById(R.id.star_card_like_image);
            holder.likeTextView = (TextView) convertView.findViewById(R.id.star_card_like_text);
            holder.shareButton = (ViewGroup) convertView.findViewById(R.id.star_card_share);
            holder.commentButton = (ViewGroup) convertView.findViewById(R.id.star_card_comment);

            convertView.setTag(holder);
        }

        final OnlyFacebookFeedBean mItem = (OnlyFacebookFeedBean) getListItems().get(position);

        // Unseen positions default to false, so each position plays the alpha_anim animation once.
        if (!animatedPositions.get(position, false)) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim);
            convertView.startAnimation(animation);
            animatedPositions.put(position, true);
        }
        
        // Debug builds append the post type and id to the sender name.
        if(Config.DEBUG){
            holder.fromView.setText(mItem.from.name + " type : " +mItem.type + " " + mItem.id);
            CgLog.e(getClass(),"mItem.id : " + mItem.id);
        }else{
            holder.fromView.setText(mItem.from.name);
        }
        
        boolean hasOgTag = false;
        String message = "";
        // name, caption and description shown under the link
        String linkInfo = "";
        // type must be non-null here. Link and video posts keep message as it is and collect name,
        // caption and description into linkInfo instead.
        if(mItem.type.equals("link") || mItem.type.equals("video")){
            hasOgTag = true;
            message = mItem.message;
            
            // When there is a name, caption and description follow it on new lines, e.g. name A,
            // caption B and an empty description give A and B on two lines. Without a name they
            // are joined starting from caption, so a description D alone gives D.
            if(mItem.name != null && mItem.name.length() > 0){
                linkInfo = mItem.name;
                if(mItem.caption != null && mItem.caption.length() > 0){
                    linkInfo += (linkInfo.length() > 0) ? "\n" + mItem.caption : mItem.caption;
                }
                if(mItem.description != null && mItem.description.length() > 0){
                    linkInfo += (linkInfo.length() > 0) ? "\n" + mItem.description : mItem.description;
                }
            }else{
                if(mItem.caption != null && mItem.caption.length() > 0){
                    linkInfo = mItem.caption;
                }
                if(mItem.description != null && mItem.description.length() > 0){
                    linkInfo += (linkInfo.length() > 0) ? "\n" + mItem.description : mItem.description;
                }
            }
            
        }else{
            // message starts empty, so the non-empty message, caption and description are joined
            // with line breaks, e.g. Hi, null and Desc give Hi and Desc on two lines.
            if(mItem.message != null && mItem.message.length() > 0){
                message += (message.length() > 0) ? "\n" + mItem.message : mItem.message;
            }
            
            if(mItem.caption != null && mItem.caption.length() > 0){
                message += (message.length() > 0) ? "\n" + mItem.caption : mItem.caption;
            }
            
            if(mItem.description != null && mItem.description.length() > 0){
                message += (message.length() > 0) ? "\n" + mItem.description : mItem.description;
            }
        }
        
        // A local copy that may be rewritten below and then stored back on the post.
        String pictureUrl = mItem.picture;

        // created_time is converted to milliseconds for CgUtility's display text.
        holder.timeView.setText(CgUtility.getTimeFromTimestamp(getContext(),
                mItem.created_time.getMillis()));

        if(hasOgTag){
            CgLog.e(getClass(),"mItem.id : " + mItem.id);
            holder.textLayout.setVisibility(View.GONE);
            holder.linkLayout.setVisibility(View.VISIBLE);
            // A new LinkClickListener holding this post replaces the one from any earlier bind of
            // this recycled card.
            holder.videoLayout.setOnClickListener(new LinkClickListener(this,mItem));
            holder.linkTitle.setTypeface(typeface);
            holder.linkTitle.setText(message);
            holder.linkDesc.setText(linkInfo);
            
            // A thumbnail is shown only for a URL starting with http; otherwise its frame is
            // hidden.
            if(mItem.picture != null && mItem.picture.startsWith("http")){
                holder.linkPicture.setVisibility(View.VISIBLE);
                
                imageLoader6.DisplayImage(mItem.picture, holder.linkPictureView);
            }else{
                holder.linkPicture.setVisibility(View.GONE);
            }
            
            // The type icon marks video posts only.
            if(mItem.type.equals("video")){
                holder.linkTypeImageView.setVisibility(View.VISIBLE);
            }else{
                holder.linkTypeImageView.setVisibility(View.GONE);
            }
        }else{
            holder.linkLayout.setVisibility(View.GONE);
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.textView.setTypeface(typeface);
            holder.textView.setText(message);
    
            if (pictureUrl != null) {
                
                // When no user is logged in, a .jpg or .png URL has _s. replaced by _n., e.g.
                // a_s.jpg becomes a_n.jpg.
                if(!MyInfo.load(getContext()).isLogin && (pictureUrl.endsWith(".jpg") || pictureUrl.endsWith(".png"))){
                    pictureUrl = pictureUrl.replace("_s.", "_n.");
                }
                
                holder.pictureLayout.setVisibility(View.VISIBLE);
                // The view is sized from the post's dimensions before the image is handed to the
                // loader.
                holder.pictureViewPager.setLayoutParams(buildPictureLayoutParams(holder.pictureViewPager, mItem));
                imageLoader6.DisplayImage(pictureUrl,holder.pictureViewPager);
                // The tag gives onClick the post to pass on to StoryMultiImageActivity.
                holder.pictureViewPager.setTag(mItem);
                holder.pictureViewPager.setOnClickListener(this);
                
                // The rewritten URL is stored back on the post, so later binds find no _s. to
                // replace and the activity receives the same URL.
                mItem.picture = pictureUrl;
                
                if(mItem.isMore){
                    // infoTextView is null-checked, so layouts without that view still bind.
                    if(holder.infoTextView != null){
                        holder.infoTextView.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(holder.infoTextView != null){
                        holder.infoTextView.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.pictureLayout.setVisibility(View.GONE);
            }
        }
        
        /*
         * Set profile image
         */
        holder.profilePictureView.setProfileId(mItem.from.id);

        // total_count goes through String and Double only to reach D_Format, which formats the
        // number inserted into each string resource.
        holder.likePrefix.setText(getContext().getString(
                        R.string.story_list_header_with_like,
                        MyConstants.D_Format.format(Double
                                .parseDouble(String.valueOf(mItem.likes.summary.total_count)))));

        holder.commentCountView.setText(getContext().getString( R.string.comment_button,
                        MyConstants.D_Format.format(Double
                                .parseDouble(String.valueOf(mItem.comments.summary.total_count)))));

        // Every action view carries the post as its tag, so the external listener can read it from
        // the clicked view.
        holder.countLayout.setTag(mItem);
        holder.likeButton.setTag(mItem);
        holder.shareButton.setTag(mItem);
        holder.commentButton.setTag(mItem);
        
        holder.countLayout.setOnClickListener(this);
        holder.likeButton.setOnClickListener(this);
        // The like button is re-enabled on every bind, whatever state a recycled card was left in.
        holder.likeButton.setEnabled(true);
        holder.shareButton.setOnClickListener(this);
        holder.commentButton.setOnClickListener(this);

        // isLiked 0 triggers a lookup, values above 1 show the pressed like widget and colour, and
        // anything else, such as 1, shows the normal one. Logged-out users always see the normal
        // one.
        if (MyInfo.load(getContext()).isLogin) {
            if (mItem.isLiked == 0) {
                // The FQL query selects the current user's like on this post. It is sent to /fql
                // by GET, with the stored token and the query as parameters.
                String fql = "SELECT user_id FROM like WHERE post_id = '" + mItem.id
                        + "' AND user_id = me() ";

                Bundle params = new Bundle();
                params.putString("access_token", MyInfo.load(getContext()).facebook_Token);
                params.putString("q", fql);

                FbRequest req = new FbRequest(Session.getActiveSession(), "/fql",
                        params, HttpMethod.GET,
                        new LikeStatusCallback(this, mItem, holder));

                // executeAsync returns at once, so this bind does not set the like widget in this
                // case; the result goes to LikeStatusCallback.
                req.executeAsync();
            } else if (mItem.isLiked > 1) {
                holder.likeImageView.setImageResource(R.drawable.story_card_like_widget_p);
                holder.likeTextView.setTextColor(getContext().getResources().getColorStateList(R.drawable.story_card_font_color_p));
            } else {
                holder.likeImageView.setImageResource(R.drawable.story_card_like_widget);
                holder.likeTextView.setTextColor(getContext().getResources().getColorStateList(R.drawable.story_card_font_color));
            }
        } else {
            holder.likeImageView.setImageResource(R.drawable.story_card_like_widget);
            holder.likeTextView.setTextColor(getContext().getResources().getColorStateList(R.drawable.story_card_font_color));
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // These five views are only relayed; nothing happens if no external listener is set.
            case R.id.star_card_like:
            case R.id.star_card_share:
            case R.id.star_facebook_icon:
            case R.id.star_card_count_layout:
            case R.id.star_card_comment:
                if (externalClickListener != null) {
                    externalClickListener.onClick(v);
                }
                break;
            // The picture view's tag holds the feed item, which is passed to
            // StoryMultiImageActivity under the "welmerix" key.
            case R.id.star_card_picture:
                OnlyFacebookFeedBean picture = (OnlyFacebookFeedBean) v.getTag();
                // An analytics event with the sender's name is logged before the activity starts.
                GoogleAnalyticsEvent.FeedPic(getContext(), picture.from.name);
                Intent i = new Intent(getContext(), StoryMultiImageActivity.class);
                i.putExtra("welmerix", picture);
                getContext().startActivity(i);
                break;
            default:
                break;
        }
    }
    
    private View.OnClickListener externalClickListener;
    public void setOnClickListener(View.OnClickListener l){
        this.externalClickListener = l;
    }
    
    private ViewGroup.LayoutParams buildPictureLayoutParams(ImageView view, OnlyFacebookFeedBean mItem){
        // Width is the screen minus both card margins, and height keeps the picture's ratio, e.g.
        // a 1080 px screen, a 24 px margin and a 600 by 800 picture give 1032 by 1376.
        int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.story_card_margin_left_right) * 2;
        int height = (int) (((double)mItem.pHeight)/mItem.pWidth*width);
        
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a positive pHeight changes the size; otherwise the view's existing params are
        // returned untouched.
        if(mItem.pHeight > 0){
            params.width = width;
            params.height = height;
        }
        // The returned object is the view's own params, edited in place.
        return params;
    }
}
