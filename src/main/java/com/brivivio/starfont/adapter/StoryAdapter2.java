/*
 * Binds Facebook feed items to list rows and routes taps on them. getView reuses a
 * StoryViewHolder2 stored in the row's tag and plays a slide-up animation the first time each
 * position is shown. It then picks a layout: link and video posts fill a link panel, and other
 * posts show joined text plus one image, a ViewPager for several images (logged in), or only the
 * first image (logged out). Image and action bar sizes come from the fit helpers, which build
 * squares from the screen width and the default_grid_list_margin dimension; when an image has no
 * top offset yet, a global layout listener built with this adapter is attached instead. Image taps
 * open StoryMultiImageActivity, action-button taps go to the listener given to setOnClickListener,
 * and the static access methods expose private state and fit helpers to other classes.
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
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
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
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.MyInfo;

import unnamed.FeedImageCallback3;
import unnamed.ImagePagerPageListener;
import unnamed.ImageLayoutListener;
import unnamed.LikeResultCallback;
import unnamed.LinkClickListener2;
import unnamed.PagerLayoutListener;
import unnamed.SingleImageLayoutListener;
import unnamed.StoryViewHolder2;

/**
 * 페이스북 스토리 어뎁터
 *
 */
public class StoryAdapter2 extends MyBaseAdapter implements View.OnClickListener {

	/** 레이아웃 */
	private final int layoutResId;

	/** 이미지로더 */
	private CgImageLoader imageLoader7;

	/** 스타메니져 */
	private StarManager starManager;

	/**
	 * Font for post text. The constructor falls back to NanumGothic from FontManager when it is
	 * null, and a later setTypeface applies to rows bound after it.
	 */
	private Typeface typeface;

	/**
	 * Receives taps on the like, comment, share and more buttons; while it is null those taps are
	 * dropped.
	 */
	private View.OnClickListener clickListener;

	/**
	 * Screen size is read once in the constructor, so the fit helpers keep using the size from
	 * construction time.
	 */
	private final int screenWidth;
	private final int screenHeight;
	/**
	 * Pager side padding is 20dp; the spacing is 20dp plus 4dp, each rounded down separately. At
	 * density 1.5 that gives 30 and 30 + 6 = 36 pixels.
	 */
	private final int sidePadding;
	private final int pageSpacing;

	/**
	 * Keyed by list position, not by item: once a position is marked true it never animates again,
	 * even if a different item later sits there.
	 */
	private SparseBooleanArray animatedPositions;
	/**
	 * Last pager page for each list position, read when a multi-image row is bound; a position
	 * with no entry starts at page 0.
	 */
	private SparseIntArray pagePositions;

	/**
	 * Static accessors that hand this adapter's private fields to other classes, such as the
	 * listeners and callbacks that are built with this adapter.
	 */
	public static Context accessContext(StoryAdapter2 adapter) {
		return adapter.mContext;
	}

	public static int accessPageSpacing(StoryAdapter2 adapter) {
		return adapter.pageSpacing;
	}

	public static CgImageLoader accessImageLoader(StoryAdapter2 adapter) {
		return adapter.imageLoader7;
	}

	public static SparseIntArray accessPagePositions(StoryAdapter2 adapter) {
		return adapter.pagePositions;
	}

	/**
	 * The context is cast to BaseActivity for StarManager, so any other Context type throws
	 * ClassCastException.
	 */
	public StoryAdapter2(Context context, int layoutResId, Typeface typeface) {
		super(context);
		this.layoutResId = layoutResId;
		imageLoader7 = new CgImageLoader(getContext());
		starManager = new StarManager((BaseActivity) context);
		this.typeface = typeface;

		if (this.typeface == null) {
			this.typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
		}

		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
		sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics());
		pageSpacing = sidePadding + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());

		animatedPositions = new SparseBooleanArray();
		pagePositions = new SparseIntArray();
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	/**
	 * Binds the item at position into a row, creating the row and holder only when the recycled
	 * view is missing or untagged. Image fetches, the like lookup and layout listeners are started
	 * here and finish through callbacks that receive this adapter and the holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		// A recycled view without a StoryViewHolder2 tag is treated like no view at all, and a new
		// row is inflated.
		StoryViewHolder2 holder = (view != null && view.getTag() != null) ? (StoryViewHolder2) view.getTag() : null;

		OnlyFacebookFeedBean mItem = (OnlyFacebookFeedBean) getListItems().get(position);

		if (view == null || holder == null) {
			// Inflated without a parent; the fit helpers later edit the layout params of child
			// views inside this row.
			view = LayoutInflater.from(getContext()).inflate(layoutResId, null);

			holder = new StoryViewHolder2(this);

			holder.profilePicture = (ProfilePictureView) view.findViewById(R.id.profilePicture);
			holder.nameText = (TextView) view.findViewById(R.id.nameText);

			holder.timeText = (TextView) view.findViewById(R.id.timeText);

			holder.headerLayout = (ViewGroup) view.findViewById(R.id.headerLayout);
			holder.messageText = (TextView) view.findViewById(R.id.messageText);

			holder.mediaContainer = (ViewGroup) view.findViewById(R.id.mediaContainer);
			holder.actionBar = (LinearLayout) view.findViewById(R.id.action_bar);
			holder.imageFrame = (FrameLayout) view.findViewById(R.id.image_frame);
			holder.imageView = (ImageView) view.findViewById(R.id.imageView);
			holder.imagePager = (ViewPager) view.findViewById(R.id.image_pager);
			holder.likesLayout = (ViewGroup) view.findViewById(R.id.likesLayout);
			holder.commentsLayout = (ViewGroup) view.findViewById(R.id.commentsLayout);
			holder.likesCountText = (TextView) view.findViewById(R.id.likesCountText);
			holder.commentsCountText = (TextView) view.findViewById(R.id.commentsCountText);
			holder.shareLayout = (ViewGroup) view.findViewById(R.id.shareLayout);
			holder.likeIcon = (ImageView) view.findViewById(R.id.like_icon);
			holder.commentIcon = (ImageView) view.findViewById(R.id.comment_icon);

			holder.likeLayout = (ViewGroup) view.findViewById(R.id.like_layout);
			holder.likesLabel = (TextView) view.findViewById(R.id.likes_label);

			holder.commentsLabel = (TextView) view.findViewById(R.id.comments_label);
			holder.commentLayout = (ViewGroup) view.findViewById(R.id.comment_layout);
			holder.likeButtonIcon = (ImageView) view.findViewById(R.id.like_button_icon);
			holder.likeText = (TextView) view.findViewById(R.id.like_text);
			holder.shareButtonLayout = (ViewGroup) view.findViewById(R.id.share_layout);
			holder.moreLayout = (ViewGroup) view.findViewById(R.id.more_layout);

			view.setTag(holder);
		}

		// Read again after the branch so that both a new row and a reused row continue with the
		// holder stored in the tag.
		holder = (StoryViewHolder2) view.getTag();
		mItem = (OnlyFacebookFeedBean) getListItems().get(position);

		// get with default false means the first bind of a position animates and records it, so
		// scrolling back does not replay the slide.
		if (!animatedPositions.get(position, false)) {
			view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
			animatedPositions.put(position, true);
		}

		// Debug builds append the type and id to the author name and log the id.
		if (Config.DEBUG == true) {
			holder.nameText.setText(mItem.from.name + " type : " + mItem.type + " " + mItem.id);
			CgLog.e(getClass(), "mItem.id : " + mItem.id);
		} else
			holder.nameText.setText(mItem.from.name);

		String message = "";
		// type is dereferenced directly, so every item must carry a non-null type.
		if (mItem.type.equals("link") || mItem.type.equals("video")) {

			message = mItem.message;
			String picture = "";
			// Joins name, caption and description with newlines, skipping null or empty parts. For
			// name "A", no caption and description "B" the text is "A\nB". Without a name, the
			// same joining starts from the caption.
			if (mItem.name != null && mItem.name.length() > 0) {

				picture = mItem.name;

				if (mItem.caption != null && mItem.caption.length() > 0) {
					picture += (picture.length() > 0 ? "\n" : "") + mItem.caption;
				}

				if (mItem.description != null && mItem.description.length() > 0) {
					picture += (picture.length() > 0 ? "\n" : "") + mItem.description;
				}

			} else {

				if (mItem.caption != null && mItem.caption.length() > 0) {
					picture = mItem.caption;
				}

				if (mItem.description != null && mItem.description.length() > 0) {
					picture += (picture.length() > 0 ? "\n" : "") + mItem.description;
				}
			}

			CgLog.e(getClass(), "mItem.id : " + mItem.id);

			// Link and video rows hide the header and image frame and use likesLayout as the link
			// panel. The message goes to likesCountText, the joined text goes to
			// commentsCountText, and taps on commentsLayout go to LinkClickListener2 for this
			// item.
			holder.headerLayout.setVisibility(View.GONE);
			holder.imageFrame.setVisibility(View.GONE);
			holder.likesLayout.setVisibility(View.VISIBLE);
			holder.commentsLayout.setOnClickListener(new LinkClickListener2(this, mItem));
			holder.likesCountText.setTypeface(typeface);
			holder.likesCountText.setText(message);
			holder.commentsCountText.setText(picture);

			// The thumbnail loads only for values starting with "http", which also matches
			// "https"; any other value hides shareLayout.
			if (mItem.picture != null && mItem.picture.startsWith("http")) {
				holder.shareLayout.setVisibility(View.VISIBLE);
				imageLoader7.DisplayImage(mItem.picture, holder.likeIcon);
			} else
				holder.shareLayout.setVisibility(View.GONE);

			if (mItem.type.equals("video")) {
				holder.commentIcon.setVisibility(View.VISIBLE);
			} else
				holder.commentIcon.setVisibility(View.GONE);

		} else {

			// message is still empty here, so the first part is taken as it is and each later
			// non-empty part follows a newline. Message "Hi", an empty caption and description "D"
			// give "Hi\nD".
			if (mItem.message != null && mItem.message.length() > 0) {

				message += message.length() > 0 ? ("\n" + mItem.message) : mItem.message;
			}

			if (mItem.caption != null && mItem.caption.length() > 0) {

				message += message.length() > 0 ? "\n" + mItem.caption : mItem.caption;
			}

			if (mItem.description != null && mItem.description.length() > 0) {

				message += message.length() > 0 ? "\n" + mItem.description : mItem.description;
			}

			holder.likesLayout.setVisibility(View.GONE);
			holder.imageFrame.setVisibility(View.GONE);
			holder.headerLayout.setVisibility(View.VISIBLE);

			holder.messageText.setTypeface(typeface);
			holder.messageText.setText(message);

			// Clears the image to white before any load, so a recycled row does not keep the
			// previous post's picture while the new one arrives.
			holder.imageView.setImageResource(R.color.white);

			if (MyInfo.load(getContext()).isLogin) {

				// A single image with no source is fetched through StarManager and finished by
				// FeedImageCallback3. When it has a source, an image stored in DBManager under the
				// same pid takes precedence over the item's own source.
				if (mItem.images.size() == 1) {

					ImageBean mImageBean = mItem.images.get(0);
					if (mImageBean.source == null) {
						starManager.getFeedImage(mImageBean.object_id, new FeedImageCallback3(this, mImageBean, holder));
					} else {
						ImageBean mImageDBReturn = DBManager.getImage(mContext.getContentResolver(), mImageBean.pid);
						if (mImageDBReturn == null) {
							imageLoader7.DisplayImage(mImageBean.source, holder.imageView);
						} else {
							imageLoader7.DisplayImage(mImageDBReturn.source, holder.imageView);
						}
					}

					// A top of zero or less means no offset is known, so sizing waits for the
					// action bar's global layout; otherwise the square with that top margin is
					// applied at once.
					if (mImageBean.top <= 0) {
						holder.actionBar.getViewTreeObserver().addOnGlobalLayoutListener(new SingleImageLayoutListener(this, holder, mImageBean));
					} else {
						holder.imageView.setLayoutParams(fitSquareWithTop(holder.imageView, mImageBean.top));
					}

					holder.actionBar.setLayoutParams(fitSquare(holder.actionBar));

					// onClick reads this tag back for the imageView case.
					holder.imageView.setTag(mItem);
					holder.imagePager.setVisibility(View.GONE);
					holder.mediaContainer.setVisibility(View.VISIBLE);
					holder.actionBar.setVisibility(View.VISIBLE);
					holder.imageView.setVisibility(View.VISIBLE);
					holder.imageView.setOnClickListener(this);
					holder.imageFrame.setVisibility(View.VISIBLE);
				} else if (mItem.images.size() > 1) {

					// A new pager adapter is created on every bind, and the saved page is restored
					// from pagePositions. Side padding with clipToPadding false lets neighbouring
					// pages show at the edges, and the page listener receives the list position.
					ImagesPagerAdapter adapter = new ImagesPagerAdapter(getContext(), mItem.images);

					adapter.setOnClickListener(this);
					holder.imagePager.setTag(mItem);
					holder.imagePager.setAdapter(adapter);
					holder.imagePager.setCurrentItem(pagePositions.get(position, 0));
					holder.imagePager.setPadding(sidePadding, 0, sidePadding, 0);
					holder.imagePager.setClipToPadding(false);
					holder.imagePager.setOnPageChangeListener(new ImagePagerPageListener(this, position));

					// Pager sizing uses the first image's top offset, with the same
					// deferred-listener rule as the single-image case.
					ImageBean mImageBean = mItem.images.get(0);
					if (mImageBean.top <= 0) {
						holder.actionBar.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this, holder, mImageBean));
					} else {
						holder.imagePager.setLayoutParams(fitWideWithTop(holder.imagePager, mImageBean.top));
					}

					holder.actionBar.setLayoutParams(fitSquareWithMargin(holder.actionBar));

					holder.imageView.setVisibility(View.GONE);
					holder.mediaContainer.setVisibility(View.VISIBLE);
					holder.imagePager.setVisibility(View.VISIBLE);
					holder.actionBar.setVisibility(View.VISIBLE);
					holder.imageFrame.setVisibility(View.VISIBLE);
				} else {
					holder.imageView.setVisibility(View.GONE);
					holder.imagePager.setVisibility(View.GONE);
					holder.mediaContainer.setVisibility(View.GONE);
					holder.imageFrame.setVisibility(View.GONE);
				}
			} else {

				// Logged-out rows show only the first image and use its source directly, with no
				// fetch and no DB lookup; a null source leaves the white placeholder.
				if (mItem.images.size() > 0) {
					ImageBean mImageBean = mItem.images.get(0);

					if (mImageBean.source != null)
						imageLoader7.DisplayImage(mImageBean.source, holder.imageView);

					if (mImageBean.top <= 0) {
						holder.actionBar.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, holder, mImageBean));
					} else {
						holder.imageView.setLayoutParams(fitSquareNarrowWithTop(holder.imageView, mImageBean.top));
					}

					holder.actionBar.setLayoutParams(fitSquareNarrow(holder.actionBar));

					holder.imageView.setTag(mItem);
					holder.imagePager.setVisibility(View.GONE);
					holder.mediaContainer.setVisibility(View.VISIBLE);
					holder.actionBar.setVisibility(View.VISIBLE);
					holder.imageView.setVisibility(View.VISIBLE);
					holder.imageView.setOnClickListener(this);
					holder.imageFrame.setVisibility(View.VISIBLE);
				} else {
					holder.imageView.setVisibility(View.GONE);
					holder.imagePager.setVisibility(View.GONE);
					holder.mediaContainer.setVisibility(View.GONE);
					holder.imageFrame.setVisibility(View.GONE);
				}
			}
		}

		holder.profilePicture.setProfileId(mItem.from.id);
		// The fields shared by all item types follow; from, created_time, likes and comments must
		// be non-null.
		holder.timeText.setText(CgUtility.getTimeFromTimestamp(getContext(), mItem.created_time.getMillis()));

		// The count is turned into text and parsed back as a double before MyConstants.D_Format
		// formats it into the string resource.
		holder.likesLabel.setText(getContext().getString(R.string.likes_count_format, MyConstants.D_Format.format(Double.parseDouble(String.valueOf(mItem.likes.summary.total_count)))));

		holder.commentsLabel.setText(getContext().getString(R.string.comments_count_format, MyConstants.D_Format.format(Double.parseDouble(String.valueOf(mItem.comments.summary.total_count)))));

		// Each button is tagged with the item so that onClick and the outer listener can find the
		// post.
		holder.likeLayout.setTag(mItem);
		holder.commentLayout.setTag(mItem);
		holder.shareButtonLayout.setTag(mItem);
		holder.moreLayout.setTag(mItem);

		holder.likeLayout.setOnClickListener(this);
		holder.commentLayout.setOnClickListener(this);
		// Enabled again on every bind, so a recycled row never carries over a disabled comment
		// button.
		holder.commentLayout.setEnabled(true);

		holder.shareButtonLayout.setOnClickListener(this);
		holder.moreLayout.setOnClickListener(this);

		if (MyInfo.load(getContext()).isLogin) {
			if (mItem.isLiked == 0) {

				// While isLiked is 0, an FQL query asks whether the current user likes this post,
				// on each bind. LikeResultCallback receives the item and the holder.
				String fqlQuery = "SELECT user_id FROM like WHERE post_id = '" + mItem.id + "' AND user_id = me() ";
				Bundle params = new Bundle();

				params.putString("access_token", MyInfo.load(getContext()).facebook_Token);
				params.putString("q", fqlQuery);
				new FbRequest(Session.getActiveSession(), "/fql", params, HttpMethod.GET, new LikeResultCallback(this, mItem, holder)).executeAsync();

			} else if (mItem.isLiked > 1) {

				// Values above 1 show btn_facebook_feed_like. 1 and negative values show
				// btn_facebook_feed_liked with the grey text colours, as logged-out rows do.
				holder.likeButtonIcon.setImageResource(R.drawable.btn_facebook_feed_like);
				holder.likeText.setTextColor(getContext().getResources().getColorStateList(R.drawable.text_5e88c6_666666));
			} else {
				holder.likeButtonIcon.setImageResource(R.drawable.btn_facebook_feed_liked);
				holder.likeText.setTextColor(getContext().getResources().getColorStateList(R.drawable.text_999999_666666));
			}
		} else {

			holder.likeButtonIcon.setImageResource(R.drawable.btn_facebook_feed_liked);
			holder.likeText.setTextColor(getContext().getResources().getColorStateList(R.drawable.text_999999_666666));
		}

		return view;
	}

	/**
	 * Opens the image viewer for image taps and forwards action-button taps; other ids are
	 * ignored.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imageView:
			OnlyFacebookFeedBean mItem = (OnlyFacebookFeedBean) v.getTag();
			GoogleAnalyticsEvent.FeedPic(getContext(), mItem.from.name);
			Intent startFeedIntent = new Intent(getContext(), StoryMultiImageActivity.class);
			// The tapped post is passed to the viewer under the "welmerix" extra.
			startFeedIntent.putExtra("welmerix", mItem);
			getContext().startActivity(startFeedIntent);
			break;

		case R.id.multi_image_view:
			// Pager pages carry an ImageBean, so the post is reloaded from DBManager by
			// page_story_id, and the page index comes from the tag keyed by R.layout.image_layout.
			ImageBean mImageBean = (ImageBean) v.getTag();
			OnlyFacebookFeedBean mImageItem = DBManager.getStoryById(getContext().getContentResolver(), mImageBean.page_story_id);
			GoogleAnalyticsEvent.FeedPic(getContext(), mImageItem.from.name);
			Intent startFeedIntent2 = new Intent(getContext(), StoryMultiImageActivity.class);
			startFeedIntent2.putExtra("welmerix", mImageItem);
			startFeedIntent2.putExtra("position", ((Integer) v.getTag(R.layout.image_layout)).intValue());
			getContext().startActivity(startFeedIntent2);
			break;

		case R.id.profilePicture:
		case R.id.comment_layout:
		case R.id.share_layout:
		case R.id.like_layout:
		case R.id.more_layout:
			// Forwarded only when a listener is set; the case then falls into default, which just
			// breaks.
			if (clickListener != null)
				clickListener.onClick(v);
		default:
			break;
		}

	}

	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;

	}

	/**
	 * A square of the screen width minus two margins, written into the view's existing params
	 * object. With width 1080 and margin 16 that is 1048 by 1048.
	 */
	private ViewGroup.LayoutParams fitSquare(View view) {
		final int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 2;
		CgLog.e(getClass(), "width : " + width);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = width;
		return params;
	}

	/**
	 * The same square with ten margins taken off: 1080 - 160 = 920.
	 */
	private ViewGroup.LayoutParams fitSquareWithMargin(View view) {
		final int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 10;
		CgLog.e(getClass(), "width : " + width);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = width;
		return params;
	}

	/**
	 * Static accessors for the fit helpers, for layout listeners outside this class.
	 */
	public static ViewGroup.LayoutParams accessFitSquareWithTop(StoryAdapter2 adapter, View view, int top) {
		return adapter.fitSquareWithTop(view, top);
	}

	/**
	 * The view's params must be FrameLayout.LayoutParams or the cast throws. The top margin is
	 * set, and the left, right and bottom margins are reset to 0.
	 */
	private ViewGroup.LayoutParams fitSquareWithTop(View view, int top) {

		final int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 2;
		CgLog.e(getClass(), "width : " + width);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.width = width;
		params.height = width;
		params.setMargins(0, top, 0, 0);
		return params;
	}

	private ViewGroup.LayoutParams fitSquareNarrow(View view) {

		// Square sized to the screen width minus seventy times the dimension resource; when that is
		// negative, the screen width minus two times the resource instead.
		int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 70;
		// With margin 16 on a 1080 screen, 1080 - 1120 = -40, so the fallback gives 1048. On a
		// 1440 screen the width stays at 1440 - 1120 = 320.
		if (width < 0)
			width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 2;
		CgLog.e(getClass(), "width : " + width);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = width;
		return params;
	}

	public static ViewGroup.LayoutParams accessFitSquareNarrowWithTop(StoryAdapter2 adapter, View view, int top) {
		return adapter.fitSquareNarrowWithTop(view, top);
	}

	/**
	 * Uses the same width rule as fitSquareNarrow, plus the FrameLayout params cast and top margin
	 * of fitSquareWithTop.
	 */
	private ViewGroup.LayoutParams fitSquareNarrowWithTop(View view, int top) {

		int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 70;
		if (width < 0)
			width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 2;
		CgLog.e(getClass(), "width : " + width);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.width = width;
		params.height = width;
		params.setMargins(0, top, 0, 0);
		return params;
	}

	public static ViewGroup.LayoutParams accessFitWideWithTop(StoryAdapter2 adapter, View view, int top) {
		return adapter.fitWideWithTop(view, top);
	}

	/**
	 * Full screen width, but the height is the screen width minus ten margins. With 1080 and 16
	 * that is 1080 by 920, placed below a top margin of top.
	 */
	private ViewGroup.LayoutParams fitWideWithTop(View view, int top) {

		final int width = screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.default_grid_list_margin) * 10;
		CgLog.e(getClass(), "getLayoutParamAndTop2 width : " + width);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.width = screenWidth;
		params.height = width;
		params.setMargins(0, top, 0, 0);
		return params;
	}
}
