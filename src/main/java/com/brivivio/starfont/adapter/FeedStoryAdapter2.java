/*
 * Binds social feed posts to list rows and forwards or handles the taps on them. Each row is
 * inflated once and its child views are cached in a holder kept as the view's tag, so recycled
 * views skip the lookups. Every bind shows the post either as a link/video card or as a
 * text-and-photo card. The shared typeface field is reset for each row from the font the poster
 * bought, and a fade-in plays the first time a position is shown. Like state is drawn from the
 * item, or fetched from Facebook through an FQL request when it is still unknown. Avatar, count
 * and action-button taps go to the listener given through setOnClickListener, while photo taps
 * open the multi-image screen.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.StoryMultiImageActivity;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.MyInfo;

import unnamed.FeedItemClickListener;
import unnamed.LikeCheckCallback;
import unnamed.FeedStoryViewHolder2;

public class FeedStoryAdapter2 extends MyBaseAdapter implements View.OnClickListener {

	/**
	 * Receives the taps that onClick forwards; while it is null, those taps are dropped.
	 */
	private View.OnClickListener clickListener;
	private final int layoutId;

	/**
	 * Screen size is read once, in pixels, when the adapter is built, so later rotation does not
	 * change it.
	 */
	private final int screenWidth;
	private final int screenHeight;
	/**
	 * The 20dp size in pixels, truncated to int; at density 2.0 this is 40, and the padded size
	 * below adds 4dp to give 48.
	 */
	private final int avatarSize;
	private final int avatarPaddedSize;

	/**
	 * Positions that already played the fade-in; entries are never removed here, so a position
	 * keeps its flag even if the list behind it changes.
	 */
	private SparseBooleanArray animatedPositions;

	/**
	 * Starts as the given font or the fallback file, but getView reassigns it for every row before
	 * using it.
	 */
	private Typeface typeface;
	private SparseIntArray positionCounts;

	/**
	 * Loads both link thumbnails and post photos into their ImageViews.
	 */
	private CgImageLoader imageLoader3;

	public FeedStoryAdapter2(Context context, int item, Typeface fonts) {
		super(context);
		layoutId = item;

		imageLoader3 = new CgImageLoader(getContext());

		typeface = fonts;
		if (typeface == null) {
			typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
		}
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
		avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics());
		avatarPaddedSize = avatarSize + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());

		animatedPositions = new SparseBooleanArray();
		positionCounts = new SparseIntArray();
	}

	/**
	 * Sizes the photo to the screen width minus the background padding on each side, keeping the
	 * post's aspect ratio. With a width of 1080, padding 16, pHeight 600 and pWidth 800, the width
	 * is 1048 and the height is 0.75 * 1048 = 786. When pHeight is 0 or less, the view's current
	 * params come back unchanged. The view's own params object is edited in place and returned.
	 */
	private ViewGroup.LayoutParams getPictureLayoutParams(final ImageView view, final OnlyFacebookFeedBean item) {

		int pictureWidth = screenWidth - (getContext().getResources().getDimensionPixelSize(R.dimen.background_padding_size) * 2);
		int pictureHeight = (int) ((item.pHeight / (double) item.pWidth) * pictureWidth);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (item.pHeight > 0) {
			params.width = pictureWidth;
			params.height = pictureHeight;
		}
		return params;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedStoryViewHolder2 holder = null;
		// Inflates only when the list has no recycled view to hand over; otherwise the holder
		// stored as the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutId, null);

			holder = new FeedStoryViewHolder2(this);

			holder.profilePictureView = (ProfilePictureView) convertView.findViewById(R.id.list_item8_profilePictureView1);

			holder.nameText = (TextView) convertView.findViewById(R.id.list_item_textView1);
			holder.timeText = (TextView) convertView.findViewById(R.id.list_item_textView2);

			holder.photoLayout = (ViewGroup) convertView.findViewById(R.id.list_item4_linearLayout1);
			holder.messageText = (TextView) convertView.findViewById(R.id.list_item_textView3);

			holder.pictureLayout = (ViewGroup) convertView.findViewById(R.id.list_item4_linearLayout2);
			holder.pictureImage = (ImageView) convertView.findViewById(R.id.list_item2_imageView1);
			holder.moreText = (TextView) convertView.findViewById(R.id.multi_images_textView1);

			holder.linkLayout = (ViewGroup) convertView.findViewById(R.id.list_item7_linearLayout);
			holder.linkContentLayout = (ViewGroup) convertView.findViewById(R.id.list_item7_linearLayout1);
			holder.linkMessageText = (TextView) convertView.findViewById(R.id.list_item_textView4);
			holder.linkDescriptionText = (TextView) convertView.findViewById(R.id.list_item_textView5);
			holder.linkPictureLayout = (ViewGroup) convertView.findViewById(R.id.list_item7_linearLayout2);
			holder.linkPictureImage = (ImageView) convertView.findViewById(R.id.list_item7_imageView1);
			holder.videoIcon = (ImageView) convertView.findViewById(R.id.list_item7_imageView2);

			holder.likeCountText = (TextView) convertView.findViewById(R.id.list_item_textView6);
			holder.commentCountText = (TextView) convertView.findViewById(R.id.list_item_textView7);

			holder.countsLayout = (ViewGroup) convertView.findViewById(R.id.list_item8_linearLayout01);
			holder.likeButtonLayout = (ViewGroup) convertView.findViewById(R.id.list_item8_linearLayout02);

			holder.likeIcon = (ImageView) convertView.findViewById(R.id.list_item8_imageView1);
			holder.likeText = (TextView) convertView.findViewById(R.id.list_item8_textView);

			holder.commentButtonLayout = (ViewGroup) convertView.findViewById(R.id.list_item8_linearLayout03);

			holder.shareButtonLayout = (ViewGroup) convertView.findViewById(R.id.list_item8_linearLayout04);

			convertView.setTag(holder);
		} else {
			holder = (FeedStoryViewHolder2) convertView.getTag();
		}

		// Items in this adapter's list must be OnlyFacebookFeedBean, or this cast throws.
		OnlyFacebookFeedBean mItem = (OnlyFacebookFeedBean) getListItems().get(position);

		// Plays the fade-in only on the first bind of each position, so scrolling back to a row
		// does not replay it.
		if (!animatedPositions.get(position, false)) {
			convertView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
			animatedPositions.put(position, true);
		}

		// Looks up a purchased font by the poster's id and uses its file only while the preference
		// stored under its productId reads true; in every other case the fallback font is used.
		PurchaseFontBean pFont = DBManager.getPurchaseFontById(getContext().getContentResolver(), mItem.from.id);
		if (pFont != null) {
			if (CgUtility.getPrefBooleanValueByTrue(getContext(), pFont.productId)) {
				typeface = FontManager.getFont(getContext(), pFont.linkUrl);
			} else {
				typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
			}
		} else {
			typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
		}
		holder.nameText.setText(mItem.from.name);

		String tempStr = "";
		// Link and video posts use the card layout: the message goes on top and name, caption and
		// description are joined by newlines below. With name "A", an empty caption and
		// description "C", the text is "A\nC". The type field must not be null here.
		if (mItem.type.equals("link") || mItem.type.equals("video")) {
			String message = mItem.message;

			if (mItem.name != null && mItem.name.length() > 0) {

				// tempStr is non-empty from here on, so every later part gets a newline in front
				// of it.
				tempStr = mItem.name;

				if (mItem.caption != null && mItem.caption.length() > 0) {
					tempStr += tempStr.length() > 0 ? ("\n" + mItem.caption) : mItem.caption;
				}
				if (mItem.description != null && mItem.description.length() > 0) {
					tempStr += tempStr.length() > 0 ? ("\n" + mItem.description) : mItem.description;
				}
				CgLog.e(getClass(), "tempStr = mItem.name : " + mItem.name);
			} else {

				// With no name, the caption leads; the description gets a newline only when a
				// caption was added before it.
				if (mItem.caption != null && mItem.caption.length() > 0) {
					tempStr = mItem.caption;
				}
				if (mItem.description != null && mItem.description.length() > 0) {
					tempStr += tempStr.length() > 0 ? ("\n" + mItem.description) : mItem.description;
				}
				CgLog.e(getClass(), "tempStr = mItem.caption : " + mItem.caption + " / " + mItem.description);
			}
			CgLog.e(getClass(), "tempStr : " + tempStr);

			holder.photoLayout.setVisibility(View.GONE);
			holder.linkLayout.setVisibility(View.VISIBLE);
			holder.linkContentLayout.setOnClickListener(new FeedItemClickListener(this, mItem));
			holder.linkMessageText.setTypeface(typeface);
			holder.linkMessageText.setText(message);

			holder.linkDescriptionText.setText(tempStr);

			// The card's thumbnail is shown only for a URL that starts with "http"; otherwise its
			// whole area is hidden.
			if (mItem.picture != null && mItem.picture.startsWith("http")) {
				holder.linkPictureLayout.setVisibility(View.VISIBLE);
				imageLoader3.DisplayImage(mItem.picture, holder.linkPictureImage);
			} else {
				holder.linkPictureLayout.setVisibility(View.GONE);
			}
			if (mItem.type.equals("video")) {
				holder.videoIcon.setVisibility(View.VISIBLE);
			} else {
				holder.videoIcon.setVisibility(View.GONE);
			}
		} else {

			// Every other post type joins message, caption and description in that order, with a
			// newline before each part that follows a non-empty one.
			if (mItem.message != null && mItem.message.length() > 0) {
				tempStr = mItem.message;

				if (mItem.caption != null && mItem.caption.length() > 0) {
					tempStr += tempStr.length() > 0 ? ("\n" + mItem.caption) : mItem.caption;
				}

				if (mItem.description != null && mItem.description.length() > 0) {
					tempStr += tempStr.length() > 0 ? ("\n" + mItem.description) : mItem.description;
				}

			} else {

				if (mItem.caption != null && mItem.caption.length() > 0) {
					tempStr = mItem.caption;
				}
				if (mItem.description != null && mItem.description.length() > 0) {
					tempStr += tempStr.length() > 0 ? ("\n" + mItem.description) : mItem.description;
				}
			}

			// Layout visibility is set in both branches because a recycled row may still show the
			// other kind of card.
			holder.linkLayout.setVisibility(View.GONE);
			holder.photoLayout.setVisibility(View.VISIBLE);
			holder.messageText.setTypeface(typeface);
			holder.messageText.setText(tempStr);

			if (mItem.picture != null) {
				String pictureUrl = mItem.picture;
				// Swap the small thumbnail for the normal-sized image
				if (pictureUrl.endsWith(".jpg") || pictureUrl.endsWith(".png")) {
					// Every "_s." in the URL is replaced, so "a_s.jpg" becomes "a_n.jpg"; URLs
					// that end in neither ".jpg" nor ".png" are left as they are.
					pictureUrl = pictureUrl.replace("_s.", "_n.");
				}
				holder.pictureLayout.setVisibility(View.VISIBLE);
				holder.pictureImage.setLayoutParams(getPictureLayoutParams(holder.pictureImage, mItem));

				imageLoader3.DisplayImage(pictureUrl, holder.pictureImage);

				// The photo view carries its item so onClick can read the post that was tapped.
				holder.pictureImage.setTag(mItem);
				holder.pictureImage.setOnClickListener(this);
				// The rewritten URL is stored back on the item, so later binds and the opened
				// activity use it; running the replace again finds no "_s." left.
				mItem.picture = pictureUrl;

				// The "more" label follows the item's isMore flag.
				if (mItem.isMore) {
					holder.moreText.setVisibility(View.VISIBLE);
				} else {
					holder.moreText.setVisibility(View.GONE);
				}
			} else {
				holder.pictureLayout.setVisibility(View.GONE);
			}
		}

		holder.profilePictureView.setProfileId(mItem.from.id);
		holder.profilePictureView.setTag(mItem);
		holder.profilePictureView.setOnClickListener(this);
		holder.timeText.setText(CgUtility.getTimeFromTimestamp(getContext(), mItem.created_time.getMillis()));

		// Counts pass through String and Double before being formatted with the shared D_Format,
		// then are put into the string resources.
		holder.likeCountText.setText(getContext().getString(R.string.feed_like_count, MyConstants.D_Format.format(Double.parseDouble(String.valueOf(mItem.likes.summary.total_count)))));
		holder.commentCountText.setText(getContext().getString(R.string.feed_comment_count,
				MyConstants.D_Format.format(Double.parseDouble(String.valueOf(mItem.comments.summary.total_count)))));

		// Each clickable area is tagged with this row's item, so the outside listener can tell
		// which post was tapped.
		holder.countsLayout.setTag(mItem);
		holder.likeButtonLayout.setTag(mItem);
		holder.commentButtonLayout.setTag(mItem);
		holder.shareButtonLayout.setTag(mItem);

		holder.countsLayout.setOnClickListener(this);
		holder.likeButtonLayout.setOnClickListener(this);
		holder.commentButtonLayout.setOnClickListener(this);
		holder.shareButtonLayout.setOnClickListener(this);

		// The like style depends on the stored login. isLiked 0 sends a query; above 1 it shows
		// the liked icon and colour; any other value, for example 1, shows the plain style, which
		// is also what logged-out users see.
		if (MyInfo.load(getContext()).isLogin) {
			if (mItem.isLiked == 0) {

				// Ask Facebook whether the current user has liked this post
				StringBuilder fqlQuery = new StringBuilder();
				// The FQL query asks for the current user's like row on this post id; the callback
				// gets the item and this row's holder so it can update them.
				fqlQuery.append("SELECT user_id FROM like WHERE post_id = '").append(mItem.id).append("' AND user_id = me() ");

				Bundle params = new Bundle();
				params.putString("access_token", MyInfo.load(getContext()).facebook_Token);
				params.putString("q", fqlQuery.toString());

				FbRequest likeRequest = new FbRequest(Session.getActiveSession(), "/fql", params, HttpMethod.GET, new LikeCheckCallback(this, mItem, holder));

				// The request is sent only while the network reports CONNECTED; otherwise nothing
				// is sent and the like views are not touched on this bind.
				if (checkNetworkStatus()) {
					Request.executeBatchAsync(likeRequest);
				}
			} else {
				if (mItem.isLiked > 1) {
					holder.likeIcon.setImageResource(R.drawable.like_check_04);
					holder.likeText.setTextColor(getContext().getResources().getColorStateList(R.drawable.color_EB1A69));
				} else {
					holder.likeIcon.setImageResource(R.drawable.like_check_02);
					holder.likeText.setTextColor(getContext().getResources().getColorStateList(R.drawable.color_aaaaaa));
				}
			}
		} else {
			holder.likeIcon.setImageResource(R.drawable.like_check_02);
			holder.likeText.setTextColor(getContext().getResources().getColorStateList(R.drawable.color_aaaaaa));
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Taps are told apart by view id; ids not listed are ignored.
		switch (v.getId()) {

		// Like, avatar, counts, comment and share taps are handed on unchanged to the outside
		// listener.
		case R.id.list_item8_linearLayout02:
		case R.id.list_item8_profilePictureView1:
		case R.id.list_item8_linearLayout01:
		case R.id.list_item8_linearLayout03:
		case R.id.list_item8_linearLayout04:
			if (clickListener != null) {
				clickListener.onClick(v);
			}
			break;

		// A photo tap logs an analytics event with the poster's name, then opens the multi-image
		// screen with the post under the "welmerix" extra.
		case R.id.list_item2_imageView1:
			OnlyFacebookFeedBean item = (OnlyFacebookFeedBean) v.getTag();

			GoogleAnalyticsEvent.FeedPic(getContext(), item.from.name);

			Intent intent = new Intent(getContext(), StoryMultiImageActivity.class);
			intent.putExtra("welmerix", item);
			getContext().startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Sets the listener that receives the forwarded taps; it can be replaced at any time, and null
	 * stops the forwarding.
	 */
	public void setOnClickListener(View.OnClickListener onClickListener) {
		clickListener = onClickListener;
	}

}
