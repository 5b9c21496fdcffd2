/*
 * Binds feed story records into list rows and handles taps on them. getView picks a typeface per
 * author from purchased-font records, then branches by story type: link and video stories fill the
 * link box, while every other type fills a text box and an image area shaped by login state and
 * image count. The private layout helpers size boxes from the screen width and the default_padding
 * dimension, and static accessors expose them and some fields outside the class. Two sparse arrays
 * keep per-position state across rebinds, and onClick either forwards a tap to an external
 * listener or opens StoryMultiImageActivity.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.StoryMultiImageActivity;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.MyInfo;

import unnamed.FeedLikesCallback;
import unnamed.FeedImageCallback;
import unnamed.FeedSingleImageLayoutListener;
import unnamed.ImagesPageChangeListener;
import unnamed.FeedPagerLayoutListener;
import unnamed.FeedSingleImageLayoutListener2;
import unnamed.FeedStoryViewHolder;
import unnamed.FeedLinkClickListener;

public class FeedStoryAdapter extends MyBaseAdapter implements View.OnClickListener {
    private final int layoutResId;
    /**
     * Replaced on every getView call by the author's font or the default, so the constructor value
     * only lasts until the first bind.
     */
    private Typeface typeface;

    /**
     * Twenty dp in pixels, used as the pager's side padding.
     */
    private final int defaultPadding;
    /**
     * defaultPadding plus four dp, each converted separately and truncated to int; exposed through
     * getExtendedPadding.
     */
    private final int extendedPadding;

    private View.OnClickListener clickListener;

    /**
     * Positions that have already played the fade-in. These are keyed by list index, not by story,
     * so a different story later bound at a seen index does not animate.
     */
    private SparseBooleanArray animatedPositions;
    /**
     * Pager page to restore for each list position; a position with no entry restores page 0.
     */
    private SparseIntArray pagerPositions;

    private CgImageLoader imageLoader2;
    /**
     * Fetches a single image's source by object id when the stored image has none.
     */
    private StarManager mAsyncFqlRunner;

    /**
     * Read once at construction and final, so later display size changes are not seen by this
     * instance.
     */
    private final int screenWidth;
    private final int screenHeight;

    public FeedStoryAdapter(Context context, int listItemRes, Typeface tf) {
        super(context);

        layoutResId = listItemRes;
        imageLoader2 = new CgImageLoader(getContext());

        // The cast means the context passed in must be a BaseActivity, or construction throws
        // ClassCastException.
        mAsyncFqlRunner = new StarManager((BaseActivity) context);

        this.typeface = tf;
        // A null typeface argument falls back to the bundled NanumGothic font.
        if (this.typeface == null)
            this.typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");

        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        // applyDimension returns a float in pixels that is truncated. At density 3.0, 20 dp gives
        // 60 px and the extended value is 60 + 12 = 72 px.
        defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getContext().getResources().getDisplayMetrics());

        extendedPadding = defaultPadding + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getContext().getResources().getDisplayMetrics());

        animatedPositions = new SparseBooleanArray();
        pagerPositions = new SparseIntArray();
    }

    /**
     * Makes the view a square whose side is the screen width less two default paddings, e.g. 1080
     * - 2*16 = 1048, and sets its top margin to top. The view's layout params must be
     * FrameLayout.LayoutParams or the cast throws; the view's own params object is changed and
     * returned.
     */
    private ViewGroup.LayoutParams layoutSquareWithTop(View view, int top) {
        int width = screenWidth - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);

        CgLog.e(getClass(), "width : " + width);

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();

        param.width = width;
        param.height = width;

        param.setMargins(0, top, 0, 0);

        return param;
    }

    /**
     * Same square side as layoutSquareWithTop but with no margin, so it works with any
     * LayoutParams type.
     */
    private ViewGroup.LayoutParams fitSquareToWidth(View view) {
        int width = screenWidth - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);

        CgLog.e(getClass(), "width : " + width);

        ViewGroup.LayoutParams param = view.getLayoutParams();

        param.width = width;
        param.height = width;

        return param;
    }

    /**
     * Full screen width by a height of screen width less ten default paddings, e.g. 1080 wide and
     * 1080 - 160 = 920 high, with top as the top margin; needs FrameLayout.LayoutParams.
     */
    private ViewGroup.LayoutParams layoutWideWithTop(View view, int top) {
        int width = screenWidth - 10 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);

        CgLog.e(getClass(), "getLayoutParamAndTop2 width : " + width);

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();

        param.width = screenWidth;
        param.height = width;

        param.setMargins(0, top, 0, 0);

        return param;
    }

    /**
     * Unlike layoutWideWithTop, both sides take the reduced value, e.g. a 920 by 920 box on a 1080
     * screen with 16 px padding.
     */
    private ViewGroup.LayoutParams fitWideToWidth(View view) {
        int width = screenWidth - 10 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);

        CgLog.e(getClass(), "width : " + width);

        ViewGroup.LayoutParams param = view.getLayoutParams();

        param.width = width;
        param.height = width;

        return param;
    }

    /**
     * Side is screen width minus seventy default paddings; when that is negative, as in
     * 1080 - 70*16 = -40, the side is screen width minus two default paddings instead.
     */
    private ViewGroup.LayoutParams layoutSmallWithTop(View view, int top) {
        int width = screenWidth - 70 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
        if (width < 0)
            width = screenWidth - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);

        CgLog.e(getClass(), "width : " + width);

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();

        param.width = width;
        param.height = width;

        param.setMargins(0, top, 0, 0);

        return param;
    }

    /**
     * Same side rule as layoutSmallWithTop, including the fallback to two paddings when the
     * seventy-padding value is negative, but sets no margin.
     */
    private ViewGroup.LayoutParams fitSmallToWidth(View view) {
        int width = screenWidth - 70 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
        if (width < 0)
            width = screenWidth - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);

        CgLog.e(getClass(), "width : " + width);

        ViewGroup.LayoutParams param = view.getLayoutParams();

        param.width = width;
        param.height = width;

        return param;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        FeedStoryViewHolder holder;

        // A non-null convertView is assumed to carry the FeedStoryViewHolder set when it was
        // inflated.
        if (convertView == null) {
            // Inflating with a null parent drops the layout_ attributes of the row root; the
            // ListView gives it default params when the row is added.
            view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new FeedStoryViewHolder(this);

            holder.profilePictureView = (ProfilePictureView) view.findViewById(R.id.profile_pic);
            holder.nameView = (TextView) view.findViewById(R.id.like_content);
            holder.timeView = (TextView) view.findViewById(R.id.message);

            holder.textContainer = (ViewGroup) view.findViewById(R.id.story_text_container);
            holder.textView = (TextView) view.findViewById(R.id.story_text);

            holder.imageContainer = (ViewGroup) view.findViewById(R.id.story_image_container);
            holder.imageLayout = (LinearLayout) view.findViewById(R.id.story_image_container_layout);
            holder.imageFrame = (FrameLayout) view.findViewById(R.id.story_image_container_frame);
            holder.singleImageView = (ImageView) view.findViewById(R.id.story_image);
            holder.imagePager = (ViewPager) view.findViewById(R.id.story_images_pager);

            holder.linkContainer = (ViewGroup) view.findViewById(R.id.story_link_container);
            holder.linkLayout = (ViewGroup) view.findViewById(R.id.story_link_container_layout);
            holder.linkMessageView = (TextView) view.findViewById(R.id.story_link_message);
            holder.linkTextView = (TextView) view.findViewById(R.id.story_link_text);

            holder.linkPictureContainer = (ViewGroup) view.findViewById(R.id.story_link_picture_container);
            holder.linkPictureView = (ImageView) view.findViewById(R.id.story_link_picture);
            holder.videoIconView = (ImageView) view.findViewById(R.id.story_video_icon);

            holder.likesContainer = (ViewGroup) view.findViewById(R.id.story_summary_likes_container);
            holder.likesCountView = (TextView) view.findViewById(R.id.story_summary_likes_count);
            holder.commentsCountView = (TextView) view.findViewById(R.id.story_summary_comments_count);

            holder.commentsContainer = (ViewGroup) view.findViewById(R.id.comments_container);
            holder.likeIconView = (ImageView) view.findViewById(R.id.like_story_icon);
            holder.likeTextView = (TextView) view.findViewById(R.id.like_story_text);
            holder.likeButton = (ViewGroup) view.findViewById(R.id.like_story_button);
            holder.shareButton = (ViewGroup) view.findViewById(R.id.share_story_button);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FeedStoryViewHolder) view.getTag();
        }

        OnlyFacebookFeedBean mItem = (OnlyFacebookFeedBean) getListItems().get(position);

        // A position plays the fade-in only the first time it is bound; scrolling back to it later
        // shows it without animation.
        if (animatedPositions.get(position, false) == false) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            view.startAnimation(animation);
            animatedPositions.put(position, true);
        }

        // The purchased-font record is looked up by the author's id. When it exists and the
        // preference keyed by its productId reads true, the font named in linkUrl is used; in
        // every other case NanumGothic is used.
        PurchaseFontBean pbean = DBManager.getPurchaseFontById(getContext().getContentResolver(), mItem.from.id);
        if (pbean != null) {
            if (CgUtility.getPrefBooleanValueByTrue(getContext(), pbean.productId)) {
                typeface = FontManager.getFont(getContext(), pbean.linkUrl);

            } else {
                typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
            }

        } else {
            typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
        }

        // Debug builds append the story type and id to the author name and log the id.
        if (Config.DEBUG) {
            holder.nameView.setText(mItem.from.name + " type : " + mItem.type + " " + mItem.id);

            CgLog.e(getClass(), "mItem.id : " + mItem.id);

        } else {
            holder.nameView.setText(mItem.from.name);
        }

        String text = "";

        // Every type other than link and video takes this branch, including stories with no
        // images.
        if (!mItem.type.equals("link") && !mItem.type.equals("video")) {
            // Joins message, caption and description with newlines, skipping null or empty parts:
            // message "Hi", caption null and description "D" give "Hi\nD".
            if ((mItem.message != null) && (mItem.message.length() > 0)) {
                text += text.length() > 0 ? "\n" + mItem.message : mItem.message;

                if ((mItem.caption != null) && (mItem.caption.length() > 0)) {
                    text += text.length() > 0 ? "\n" + mItem.caption : mItem.caption;
                }

                if ((mItem.description != null) && (mItem.description.length() > 0)) {
                    text += text.length() > 0 ? "\n" + mItem.description : mItem.description;
                }

            } else // mItem.message =="" or null
            {
                // With no message, the text starts at the caption: caption "C" and description "D"
                // give "C\nD"; with neither, the text stays empty.
                if ((mItem.caption != null) && (mItem.caption.length() > 0)) {
                    text = mItem.caption;
                }

                if ((mItem.description != null) && (mItem.description.length() > 0)) {
                    text += text.length() > 0 ? "\n" + mItem.description : mItem.description;
                }
            }

            // Both boxes are hidden first; imageFrame is shown again below only when there is an
            // image to show.
            holder.linkContainer.setVisibility(View.GONE);
            holder.imageFrame.setVisibility(View.GONE);

            {
                holder.textContainer.setVisibility(View.VISIBLE);
                holder.textView.setTypeface(typeface);
                holder.textView.setText(text);

                // Resets the view to a white placeholder so a recycled row does not show the
                // previous story's picture while the new one loads; when no load starts, the white
                // stays.
                holder.singleImageView.setImageResource(R.color.white);

                // When logged in, one image goes to the single image view, two or more go to the
                // pager, and none hides the image area.
                if (MyInfo.load(getContext()).isLogin) {
                    if (mItem.images.size() == 1) {
                        ImageBean image = mItem.images.get(0);

                        // With no stored source, the image is fetched by object_id and
                        // FeedImageCallback receives the image and holder. Otherwise a database
                        // image with the same pid, when present, supplies the source in place of
                        // the story's own.
                        if (image.source == null) {
                            mAsyncFqlRunner.getFeedImage(image.object_id, new FeedImageCallback(this, image, holder));

                        } else {
                            ImageBean subImage = DBManager.getImage(mContext.getContentResolver(), image.pid);

                            if (subImage == null) {
                                imageLoader2.DisplayImage(image.source, holder.singleImageView);

                            } else {
                                imageLoader2.DisplayImage(subImage.source, holder.singleImageView);
                            }
                        }

                        // A top of zero or less defers sizing to a global-layout listener on
                        // imageLayout; a positive top is applied now as the square's top margin.
                        if (image.top <= 0) {
                            holder.imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new FeedSingleImageLayoutListener(this, holder, image));

                        } else {
                            holder.singleImageView.setLayoutParams(layoutSquareWithTop(holder.singleImageView, image.top));
                        }

                        // The container gets the same square size whichever path set the image
                        // view.
                        holder.imageLayout.setLayoutParams(fitSquareToWidth(holder.imageLayout));

                        // The tag lets onClick's story_image case recover the story.
                        holder.singleImageView.setTag(mItem);

                        holder.imagePager.setVisibility(View.GONE);
                        holder.imageContainer.setVisibility(View.VISIBLE);
                        holder.imageLayout.setVisibility(View.VISIBLE);
                        holder.singleImageView.setVisibility(View.VISIBLE);

                        holder.singleImageView.setOnClickListener(this);

                        holder.imageFrame.setVisibility(View.VISIBLE);
                    } else if (mItem.images.size() > 1) {
                        // A new pager adapter is made on each bind, and its click listener is this
                        // adapter.
                        ImagesPagerAdapter imgAdapter = new ImagesPagerAdapter(getContext(), mItem.images);

                        imgAdapter.setOnClickListener(this);
                        holder.imagePager.setTag(mItem);
                        holder.imagePager.setAdapter(imgAdapter);

                        // Restores the page saved for this list position, or page 0;
                        // ImagesPageChangeListener is built with that position.
                        holder.imagePager.setCurrentItem(pagerPositions.get(position, 0));
                        // Side padding with clipToPadding off lets parts of the neighbouring pages
                        // draw inside the padding.
                        holder.imagePager.setPadding(defaultPadding, 0, defaultPadding, 0);
                        holder.imagePager.setClipToPadding(false);
                        holder.imagePager.setOnPageChangeListener(new ImagesPageChangeListener(this, position));

                        // Sizing for the whole pager uses only the first image's top value.
                        ImageBean image = mItem.images.get(0);

                        if (image.top <= 0) {
                            holder.imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new FeedPagerLayoutListener(this, holder, image));

                        } else {
                            holder.imagePager.setLayoutParams(layoutWideWithTop(holder.imagePager, image.top));
                        }

                        // Gives the container the reduced square size, e.g. 920 by 920, while the
                        // pager inside is full width when top is known.
                        holder.imageLayout.setLayoutParams(fitWideToWidth(holder.imageLayout));

                        holder.singleImageView.setVisibility(View.GONE);
                        holder.imageContainer.setVisibility(View.VISIBLE);
                        holder.imagePager.setVisibility(View.VISIBLE);
                        holder.imageLayout.setVisibility(View.VISIBLE);

                        holder.imageFrame.setVisibility(View.VISIBLE);

                    } else {
                        // With no images, the whole image area is hidden.
                        holder.singleImageView.setVisibility(View.GONE);
                        holder.imagePager.setVisibility(View.GONE);

                        holder.imageContainer.setVisibility(View.GONE);
                        holder.imageFrame.setVisibility(View.GONE);
                    }

                } else // 비로그인
                {
                    // When logged out, only the first image is shown, in the single image view
                    // with the small sizing; the pager is not used here.
                    if (mItem.images.size() > 0) {
                        ImageBean image = mItem.images.get(0);

                        // With a null source nothing is loaded and the white placeholder stays.
                        if (image.source != null) {
                            imageLoader2.DisplayImage(image.source, holder.singleImageView);
                        }

                        if (image.top <= 0) {
                            holder.imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new FeedSingleImageLayoutListener2(this, holder, image));

                        } else {
                            holder.singleImageView.setLayoutParams(layoutSmallWithTop(holder.singleImageView, image.top));
                        }

                        holder.imageLayout.setLayoutParams(fitSmallToWidth(holder.imageLayout));

                        // Tagged like the logged-in single image, so the same click case applies.
                        holder.singleImageView.setTag(mItem);

                        holder.imagePager.setVisibility(View.GONE);

                        holder.imageContainer.setVisibility(View.VISIBLE);
                        holder.imageLayout.setVisibility(View.VISIBLE);
                        holder.singleImageView.setVisibility(View.VISIBLE);

                        holder.singleImageView.setOnClickListener(this);

                        holder.imageFrame.setVisibility(View.VISIBLE);

                    } else {
                        holder.singleImageView.setVisibility(View.GONE);
                        holder.imagePager.setVisibility(View.GONE);

                        holder.imageContainer.setVisibility(View.GONE);
                        holder.imageFrame.setVisibility(View.GONE);
                    }
                }
            }
        }

        /*
         * 1. link 2. video story
         */
        else {
            // The message goes into the link message view unchanged, even when null or empty.
            String linkMessage = mItem.message;
            String caption = "";

            // The caption text is name, caption and description joined by newlines, skipping null
            // or empty parts: name "N", caption "" and description "D" give "N\nD".
            if ((mItem.name != null) && (mItem.name.length() > 0)) {
                caption = mItem.name;

                if ((mItem.caption != null) && (mItem.caption.length() > 0)) {
                    caption += caption.length() > 0 ? "\n" + mItem.caption : mItem.caption;
                }

                if ((mItem.description != null) && (mItem.description.length() > 0)) {
                    caption += caption.length() > 0 ? "\n" + mItem.description : mItem.description;
                }

                CgLog.e(getClass(), "tempStr = mItem.name : " + mItem.name);

            } else {
                if ((mItem.caption != null) && (mItem.caption.length() > 0)) {
                    caption = mItem.caption;
                }

                if ((mItem.description != null) && (mItem.description.length() > 0)) {
                    caption += caption.length() > 0 ? "\n" + mItem.description : mItem.description;
                }

                CgLog.e(getClass(), "tempStr = mItem.caption : " + mItem.caption + " / " + mItem.description);
            }

            CgLog.e(getClass(), "tempStr : " + caption);

            holder.textContainer.setVisibility(View.GONE);
            holder.imageFrame.setVisibility(View.GONE);

            holder.linkContainer.setVisibility(View.VISIBLE);

            // A new FeedLinkClickListener per bind ties the link box to this row's story.
            holder.linkLayout.setOnClickListener(new FeedLinkClickListener(this, mItem));
            holder.linkMessageView.setTypeface(typeface);
            holder.linkMessageView.setText(linkMessage);
            holder.linkTextView.setText(caption);

            // A picture is shown only when its URL is non-null and starts with "http"; otherwise
            // the picture box is hidden.
            if (mItem.picture != null && mItem.picture.startsWith("http")) {
                holder.linkPictureContainer.setVisibility(View.VISIBLE);

                imageLoader2.DisplayImage(mItem.picture, holder.linkPictureView);

            } else {
                holder.linkPictureContainer.setVisibility(View.GONE);
            }

            // Within this branch, the video icon is the only thing that differs between link and
            // video stories.
            if (mItem.type.equals("video")) {
                holder.videoIconView.setVisibility(View.VISIBLE);
            } else {
                holder.videoIconView.setVisibility(View.GONE);
            }
        }

        // Runs for both branches, so the profile, time, counts and buttons are filled for every
        // story.
        holder.profilePictureView.setProfileId(mItem.from.id);

        holder.profilePictureView.setTag(mItem);
        holder.profilePictureView.setOnClickListener(this);

        holder.timeView.setText(CgUtility.getTimeFromTimestamp(getContext(), mItem.created_time.getMillis()));

        // total_count is turned into a string, parsed as a double and formatted with
        // MyConstants.D_Format; a string that does not parse throws NumberFormatException.
        holder.likesCountView.setText(getContext().getString(
                R.string.like_count,
                MyConstants.D_Format.format(Double.parseDouble(String.valueOf(mItem.likes.summary.total_count)))));

        holder.commentsCountView.setText(getContext().getString(
                R.string.comment_count,
                MyConstants.D_Format.format(Double.parseDouble(String.valueOf(mItem.comments.summary.total_count)))));

        // Each summary and button view carries the story, so the listener set through
        // setOnClickListener can read it from the tag.
        holder.likesContainer.setTag(mItem);
        holder.commentsContainer.setTag(mItem);

        holder.likeButton.setTag(mItem);
        holder.shareButton.setTag(mItem);

        holder.likesContainer.setOnClickListener(this);
        holder.commentsContainer.setOnClickListener(this);

        holder.likeButton.setOnClickListener(this);
        holder.shareButton.setOnClickListener(this);

        // An isLiked of 0 starts a query for the user's own like on this post. A value above 1
        // shows the blue liked style; any other value, or being logged out, shows the grey style.
        if (MyInfo.load(getContext()).isLogin) {
            if (mItem.isLiked == 0) // 초기값
            {
                // The FQL query selects the current user's row in the like table for this post id
                // and is sent with the stored access token; FeedLikesCallback receives the story
                // and holder.
                String q = "SELECT user_id FROM like" + " WHERE post_id = '" + mItem.id + "' AND user_id = me() ";
                Bundle fqlParams = new Bundle();

                fqlParams.putString("access_token", MyInfo.load(getContext()).facebook_Token);
                fqlParams.putString("q", q);

                FbRequest request = new FbRequest(Session.getActiveSession(), "/fql", fqlParams,
                        HttpMethod.GET, new FeedLikesCallback(this, mItem, holder));

                // The request is sent only when checkNetworkStatus passes.
                if (checkNetworkStatus()) {
                    Request.executeBatchAsync(request);
                }

            } else if (mItem.isLiked > 1) // 좋아요 있음
            {
                holder.likeIconView.setImageResource(R.drawable.like_blue);
                holder.likeTextView.setTextColor(getContext().getResources().getColorStateList(R.drawable.color_2a6d82));

            } else // 좋아요 해제 상태
            {
                holder.likeIconView.setImageResource(R.drawable.like_gray);
                holder.likeTextView.setTextColor(getContext().getResources().getColorStateList(R.drawable.color_a6a6a6));
            }

        } else {
            holder.likeIconView.setImageResource(R.drawable.like_gray);
            holder.likeTextView.setTextColor(getContext().getResources().getColorStateList(R.drawable.color_a6a6a6));
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Summary, comment, like, share and profile taps are forwarded to the external listener
        // when one is set; image taps are handled here.
        switch (v.getId()) {
            case R.id.story_summary_likes_container:
            case R.id.comments_container:
            case R.id.like_story_button:
            case R.id.share_story_button:
            case R.id.profile_pic:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }

                break;

            case R.id.story_image:
                // The story comes from the tag set in getView. After an analytics event with the
                // author name, it is passed whole to StoryMultiImageActivity under the "welmerix"
                // extra.
                OnlyFacebookFeedBean item = (OnlyFacebookFeedBean) v.getTag();

                GoogleAnalyticsEvent.FeedPic(getContext(), item.from.name);

                Intent intent = new Intent(getContext(), StoryMultiImageActivity.class);
                intent.putExtra("welmerix", item);
                getContext().startActivity(intent);
                break;

            // a page of the multi-image pager
            case R.id.imageView1:
                // A page view must carry its ImageBean as the plain tag and an Integer under the
                // R.layout.image_layout key. The story is then reloaded from the database by
                // page_story_id and opened at that page index. A missing story or index tag throws
                // NullPointerException.
                ImageBean bean1 = (ImageBean) v.getTag();

                OnlyFacebookFeedBean mItem2 = DBManager.getStoryById(getContext().getContentResolver(),
                        bean1.page_story_id);

                GoogleAnalyticsEvent.FeedPic(getContext(), mItem2.from.name);

                Intent intent2 = new Intent(getContext(), StoryMultiImageActivity.class);
                intent2.putExtra("welmerix", mItem2);
                int tag = (Integer) v.getTag(R.layout.image_layout);
                intent2.putExtra("position", tag);
                getContext().startActivity(intent2);
                break;
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    /**
     * These three static methods let code outside the class apply the private sizing rules to a
     * given adapter's views.
     */
    public static ViewGroup.LayoutParams layoutSquareWithTopOf(FeedStoryAdapter in, View view, int top) {
        return in.layoutSquareWithTop(view, top);
    }

    public static ViewGroup.LayoutParams layoutWideWithTopOf(FeedStoryAdapter in, View view, int top) {
        return in.layoutWideWithTop(view, top);
    }

    public static ViewGroup.LayoutParams layoutSmallWithTopOf(FeedStoryAdapter in, View view, int top) {
        return in.layoutSmallWithTop(view, top);
    }

    /**
     * Exposes the adapter's shared image loader to code outside the class.
     */
    public static CgImageLoader getImageLoader2(FeedStoryAdapter in) {
        return in.imageLoader2;
    }

    public static Context getAdapterContext(FeedStoryAdapter in) {
        return in.mContext;
    }

    /**
     * Returns the pixel value computed once in the constructor.
     */
    public static int getExtendedPadding(FeedStoryAdapter in) {
        return in.extendedPadding;
    }

    /**
     * Returns the live array, not a copy, so writes through it change the page restored in
     * getView.
     */
    public static SparseIntArray getPagerPositions(FeedStoryAdapter in) {
        return in.pagerPositions;
    }
}
