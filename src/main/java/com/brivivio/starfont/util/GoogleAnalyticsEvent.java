package com.brivivio.starfont.util;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.brivivio.starfont.app.Config;

/**
 * Static helpers that each send one Google Analytics "ui_action" event through EasyTracker; every
 * event here leaves the value field null.
 */
public class GoogleAnalyticsEvent {

	/**
	 * Every member is static, so an instance holds no state and creating one has no effect.
	 */
	public GoogleAnalyticsEvent() {};


	//============= 처음 스타즈 보기====================
	public static void LoginPopUp(Context context) {
		// Every helper checks this flag first, so nothing is tracked and no tracker is obtained
		// while it is off.
		if(Config.GOOGLE_ANALITYCS) {
			// EasyTracker.getInstance hands back the app-wide tracker, so taking it on each call
			// does not start a new session.
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "LoginPopUp",  // Event action (required)
	                     "show LoginPopUp",   // Event label
	                     null)            // Event value
	     .build()
			);
		}
	}
	/**
	 * Records the login button click; the category is the same "ui_action" that every other helper
	 * uses.
	 */
	public static void LogIn(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "LogIn",  // Event action (required)
	                     "LogIn click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}


	//============= stars  ====================
	public static void StarList(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarList",  // Event action (required)
	                     name+" click ",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Uses the same label format as StarList, trailing space included, so both report under one
	 * kind of label.
	 */
	public static void StarListFollow(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarListFollow",  // Event action (required)
	                     name+" click ",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Records an ad click with a fixed label and no argument.
	 */
	public static void AD(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "AD",  // Event action (required)
	                     "AD click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}


	//============= MainMnu===================
	public static void MainMenuStar(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "MainMenu",  // Event action (required)
	                     "Star click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void MainMenuFeed(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "MainMenu",  // Event action (required)
	                     "feed click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void MainMenuPaintting(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "MainMenu",  // Event action (required)
	                     "Paintting click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}


	//============= STAR   ====================
	public static void StarShare(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarShare",  // Event action (required)
	                     "StarShare click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Follow and unfollow use separate actions, each labelled "<name> click" with no trailing
	 * space.
	 */
	public static void StarDetailFollow(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarDetailFollow",  // Event action (required)
	                     name+" click", // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void StarDetailUnfollow(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarDetailUnfollow",  // Event action (required)
	                     name+" click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Records a thumbnail tap, labelled with the given name.
	 */
	public static void StarThumbnail(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarThumbnail",  // Event action (required)
	                     name+" click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	//============= FONT   ====================
	public static void StarFontBanner(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarFontBanner",  // Event action (required)
	                     name+" click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void StarFontBuy(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarFontBuy",  // Event action (required)
	                     name+" click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void StarFontLink(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StarFontLink",  // Event action (required)
	                     name+" click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	//============= STORY   ====================
	public static void StoryReload(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StoryReload",  // Event action (required)
	                     "StoryReload",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Feed helpers put the name ahead of an action-specific suffix, e.g. name "abc" gives "abc
	 * FeedLink click".
	 */
	public static void FeedLink(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedLink",  // Event action (required)
	                     name+" FeedLink click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void FeedPic(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedPic",  // Event action (required)
	                     name+" FeedPic click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Its label suffix reads "CommentCount click", dropping the "Feed" prefix that the action
	 * carries.
	 */
	public static void FeedCommentCount(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedCommentCount",  // Event action (required)
	                     name+" CommentCount click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Like and unlike are separate actions, so totals have to be combined by hand to get a net
	 * figure.
	 */
	public static void FeedLike(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedLike",  // Event action (required)
	                     name+" like click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void FeedUnLike(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedUnLike",  // Event action (required)
	                     name+" UnLike click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void FeedComment(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedComment",  // Event action (required)
	                     name+" comment click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void FeedShare(Context context, String name) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FeedShare",  // Event action (required)
	                     name+" share click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	/**
	 * Records the star-selection tap on the story screen with a fixed label.
	 */
	public static void StorySelectStars(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "StorySelectStars",  // Event action (required)
	                     "SelectStars click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}


	//============= Comment   ====================
	public static void CommentLike(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "CommentLike",  // Event action (required)
	                     "click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void CommentUnLike(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "CommentUnLike",  // Event action (required)
	                     "click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	public static void CommentLikeList(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "CommentLikeList",  // Event action (required)
	                     "click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	/**
	 * Records a published comment, with action and label both "CommentPublish".
	 */
	public static void CommentPublish(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
		EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
					.createEvent("ui_action",     // Event category (required)
							"CommentPublish",  // Event action (required)
							"CommentPublish",   // Event label
							null)            // Event value
					.build()
			);
		}
	}

	//============= Paintting   ====================
	//============= LIST
	public static void painttingDeleting(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingDeleting",  // Event action (required)
	                     "deleting click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void painttingDeleted(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingDeleted",  // Event action (required)
	                     "deleted click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	//============= DESIGN
	public static void painttingCreate(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
		EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
							.createEvent("ui_action",     // Event category (required)
									"painttingCreate",  // Event action (required)
									"Create click",   // Event label
									null)            // Event value
							.build()
			);
		}
	}

	public static void painttingTextDelete(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingTextDelete",  // Event action (required)
	                     "Delete click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void painttingTextEdit(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingTextEdit",  // Event action (required)
	                     "Edit click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void painttingFontList(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingFontList",  // Event action (required)
	                     "Font click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}
	
	public static void painttingWrite(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingWrite",  // Event action (required)
	                     "Write click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void painttingEffect(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingEffect",  // Event action (required)
	                     "Effect click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void painttingFontCart(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingFontCart",  // Event action (required)
	                     "FontCart click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
	}

	public static void painttingAddText(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingAddText",  // Event action (required)
	                     "AddText click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}

	}

	public static void painttingAddPic(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingAddPic",  // Event action (required)
	                     "AddPic click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}

	}

	/**
	 * Records that the user left painting creation, as the counterpart to painttingCreate.
	 */
	public static void painttingStopCreate(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingStopCreate",  // Event action (required)
	                     "StopCreate click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}

	}

	/**
	 * Camera and album are tracked as separate actions for the two image sources.
	 */
	public static void painttingPicCamera(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingPicCamera",  // Event action (required)
	                     "PicCamera click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}

	}

	public static void painttingPicAlbum(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingPicAlbum",  // Event action (required)
	                     "PicAlbum click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}

	}

	public static void painttingWhiteWall(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingWhiteWall",  // Event action (required)
	                     "WhiteWall click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
		
	}

	public static void painttingSavePic(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingSavePic",  // Event action (required)
	                     "SavePic click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
		
	}
	public static void painttingSharePic(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "painttingSharePic",  // Event action (required)
	                     "SharePic click",   // Event label
	                     null)            // Event value
	     .build()
		);
		}
		
	}


	//============= SETTING   ====================
	public static void FAQ(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "FAQ",  // Event action (required)
	                     "FAQ click",   // Event label
	                     null)            // Event value
	     .build()
				);
		}
	}
	public static void Terms(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "Terms",  // Event action (required)
	                     "Terms click",   // Event label
	                     null)            // Event value
	     .build()
				);
		}
	}
	public static void Privacy(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "Privacy",  // Event action (required)
	                     "Privacy click",   // Event label
	                     null)            // Event value
	     .build()
				);
		}
	}
	
	/**
	 * Records only the logout tap; it leaves stored login state alone, which MyInfo.reset clears.
	 */
	public static void Logout(Context context) {
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			easyTracker.send(MapBuilder
				.createEvent("ui_action",     // Event category (required)
	                     "Logout",  // Event action (required)
	                     "Logout click",   // Event label
	                     null)            // Event value
	     .build()
				);
		}
	}

}
