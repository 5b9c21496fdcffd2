/*
 * Caches stars, star profiles, follows, fonts, purchased fonts, Facebook feeds and pictures in the
 * app's content provider, and maps each row to and from a model bean. All methods are static and
 * keep no state between calls. Each one runs its own ContentResolver query or write. Readers walk
 * a Cursor and close it in finally; the list readers return null rather than an empty list when no
 * row matches. Bulk writers collect insert operations into one batch for applyBatch, and each
 * first removes the old rows it replaces, so calling one again replaces rows instead of adding
 * more. Most exceptions are caught inside the method, so callers get null or no change instead of
 * an error.
 */
package com.brivivio.starfont.provider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.LikeBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.model.StarProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.FontNameComparator2;

/**
 * Static helpers that keep the provider's table and column names in one place; callers pass a
 * ContentResolver (or a Context for fonts) and receive model beans.
 */
public class DBManager {
    /**
     * Tag for the CgLog calls in the font, like and picture methods.
     */
    private static final String logTag = DBManager.class.getSimpleName();

    /**
     * Returns every star row in ascending _id order, built by the StarBean cursor constructor.
     * Returns null, not an empty list, when the table is empty or the query throws.
     */
    public static List<StarBean> getStars(ContentResolver contentResolver) {
        List<StarBean> stars = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.StarQuery.CONTENT_URI, null,
                    null, null, "_id ASC ");
            // moveToFirst is false for an empty cursor, so the list is only created once at least
            // one row exists.
            if (mCursor.moveToFirst()) {
                stars = new ArrayList<StarBean>();
                do {
                    StarBean star = new StarBean(mCursor);
                    stars.add(star);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return stars;
    }

    /**
     * Looks up a star by its facebookId column. The loop replaces star on each pass, so with
     * duplicate rows the last row the cursor returns wins. Returns null when nothing matches or an
     * exception is swallowed.
     */
    public static StarBean getStarById(ContentResolver contentResolver, String facebookId) {
        StarBean star = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.StarQuery.CONTENT_URI, null,
                    "facebookId = ? ",
                    new String[] {facebookId}, null);
            if (mCursor.moveToFirst()) {
                do {
                    star = new StarBean(mCursor);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return star;
    }
    /**
     * Replaces the whole star table with the given list. Every ContentValues is built before
     * anything is deleted, so an exception while reading a bean (for example a star whose cover is
     * null) leaves the old rows in place.
     */
    public static void putStars(ContentResolver contentResolver, List<StarBean> stars) {
        try {
            final ArrayList<ContentProviderOperation> batchOperation =
                    SelectionBuilder.Lists.newArrayList();
            for(StarBean star : stars) {
                ContentProviderOperation.Builder builder =
                        ContentProviderOperation.newInsert(MyTables.StarQuery.CONTENT_URI);
                ContentValues values = new ContentValues();
                values.put("starId", star.id);
                values.put("name", star.name);
                values.put("facebookId", star.facebookId);
                values.put("fontId", star.fontId);
                values.put("photo", star.photo);
                // The cover's source and offset_y are flattened into the bgImage and offsetY
                // columns of the same row.
                values.put("bgImage", star.cover.source);
                values.put("offsetY", star.cover.offset_y);
                builder.withValues(values);
                batchOperation.add(builder.build());
            }
            // Clears all star rows right before the batch of inserts, so the table ends up holding
            // exactly the passed list and never older stars.
            contentResolver.delete(MyTables.StarQuery.CONTENT_URI, null, null);
            contentResolver.applyBatch("com.brivivio.starfont", batchOperation);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes star.font.id into fontId on the row whose starId equals star.id. It changes no other
     * column, and it inserts nothing when no row matches.
     */
    public static void putStarFontID(ContentResolver contentResolver, StarBean star) {
        try {
            ContentValues values = new ContentValues();
            values.put("fontId", star.font.id);
            contentResolver.update(MyTables.StarQuery.CONTENT_URI, values,
                    "starId = ? ",
                    new String[] {String.valueOf(star.id)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the profile cached for one Facebook page id. Rows are read in ascending _id order
     * and each pass overwrites starProfile, so the newest row (highest _id) is returned. Null when
     * none.
     */
    public static StarProfile getStarProfile(ContentResolver contentResolver, String facebookId) {
        StarProfile starProfile = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.StarProfileQuery.CONTENT_URI, null,
                    "facebookId = ? ",
                    new String[] {facebookId}, "_id ASC ");
            if (mCursor.moveToFirst()) {
                do {
                    starProfile = new StarProfile(mCursor);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return starProfile;
    }

    /**
     * Keeps a single profile row per page: old rows with the same page_id are deleted and one new
     * row is inserted. The values are built before the delete, so if starProfile.star is null the
     * exception skips both writes.
     */
    public static void putStarProfile(ContentResolver contentResolver, StarProfile starProfile) {
        try {
            ContentValues values = new ContentValues();
            values.put("starId", starProfile.star.id);
            values.put("facebookId", starProfile.page_id);
            values.put("name", starProfile.name);
            values.put("image", starProfile.pic);
            values.put("fans", starProfile.likes);
            contentResolver.delete(MyTables.StarProfileQuery.CONTENT_URI, "facebookId = ? ", new String[] {starProfile.page_id});
            contentResolver.insert(MyTables.StarProfileQuery.CONTENT_URI, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records ids and creation times of a page's own posts in the temp feed table, then trims that
     * page's rows to the newest 50. Only feeds posted by facebookId itself are kept, and only when
     * at least one of message, description, caption or picture is set.
     */
    public static void putTempFeeds(ContentResolver contentResolver, List<OnlyFacebookFeedBean> feeds, String facebookId) {
        try {
            final ArrayList<ContentProviderOperation> batchOperation =
                    SelectionBuilder.Lists.newArrayList();
            for (OnlyFacebookFeedBean feed : feeds) {
                // feed.from.id is dereferenced for every feed, before the content check; a feed
                // whose text and picture fields are all null is skipped.
                if (feed.from.id.equals(facebookId) && (feed.message != null || feed.description != null || feed.caption != null || feed.picture != null)) {
                    ContentProviderOperation.Builder builder =
                            ContentProviderOperation.newInsert(MyTables.TempFeedQuery.CONTENT_URI);
                    ContentValues values = new ContentValues();
                    values.put("feedId", feed.id);
                    values.put("facebookId", feed.from.id);
                    // Stored in whole seconds: 12,345 ms becomes 12.
                    values.put("createdTime",
                            feed.created_time.getMillis() / 1000);
                    builder.withValues(values);
                    batchOperation.add(builder.build());
                    // The old row with this feedId is deleted at once, outside the batch, while
                    // the matching insert waits in the batch. Each stored feed therefore has one
                    // row when the batch succeeds.
                    contentResolver.delete(MyTables.TempFeedQuery.CONTENT_URI, "feedId = ? ", new String[] {feed.id});

                }
            }
            // In finally, the trim step below runs even when the batch or the loop threw.
            contentResolver.applyBatch("com.brivivio.starfont", batchOperation);
        } catch (Exception e) {
        } finally {
            // keep only the newest 50 temp feeds of this page
            Cursor mCursor = contentResolver.query(MyTables.TempFeedQuery.CONTENT_URI, null,
                    "facebookId = ? ",
                    new String[] {facebookId},
                    "_id DESC LIMIT 50 ");
            // The query returns up to 50 rows, newest _id first, so the last of them is the 50th
            // newest. With 70 rows numbered 1..70 it returns 70..21, moveToLast lands on 21, and
            // the delete removes ids 1..20. With 50 or fewer rows the delete removes nothing.
            if (mCursor.moveToLast()) {
                // The value held here is the row's _id, not a timestamp. It is concatenated into
                // the selection, while facebookId stays a bound argument.
                long createdTime = mCursor.getLong(mCursor.getColumnIndex("_id"));
                contentResolver.delete(MyTables.TempFeedQuery.CONTENT_URI,
                        "facebookId = ? AND _id < " + createdTime,
                        new String[] {facebookId});
            }
            // The cursor is closed only after the delete, because the cutoff _id was read from it.
            if (mCursor != null)
                mCursor.close();
        }
    }
    //////////////////////
    // LIKE //
    //////////////////////
    public static void putLikes(ContentResolver contentResolver, List<LikeBean> likes) {
        try {
            final ArrayList<ContentProviderOperation> batchOperation =
                    SelectionBuilder.Lists.newArrayList();
            for(LikeBean like : likes) {
                ContentProviderOperation.Builder builder =
                        ContentProviderOperation.newInsert(MyTables.FollowQuery.CONTENT_URI);
                ContentValues values = new ContentValues();
                values.put("facebookId", like.facebookId);
                builder.withValues(values);
                batchOperation.add(builder.build());
            }
            contentResolver.delete(MyTables.FollowQuery.CONTENT_URI, null, null);
            contentResolver.applyBatch("com.brivivio.starfont", batchOperation);
        } catch (Exception e) {
        }
    }

    /**
     * Reports whether a page id is followed. The result is a StarBean with only facebookId filled
     * in, or null when no follow row matches. With duplicate rows, the last one read is kept and
     * each one is logged.
     */
    public static StarBean getLike(ContentResolver contentResolver, String facebookId) {
        StarBean like = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.FollowQuery.CONTENT_URI, null,
                    "facebookId = ? ",
                    new String[] {String.valueOf(facebookId)}, null);

            if (mCursor.moveToFirst()) {
                do {
                    like = new StarBean();
                    like.facebookId = mCursor.getString(mCursor.getColumnIndex("facebookId"));
                    CgLog.e(logTag, "bean.facebookId : "+like.facebookId);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return like;
    }

    /**
     * Returns every followed page as a StarBean with only facebookId set, in ascending _id order
     * (the order putLikes inserted them). Null when nothing is followed.
     */
    public static List<StarBean> getLikes(ContentResolver contentResolver) {
        List<StarBean> likes = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.FollowQuery.CONTENT_URI, null, null,
                    null, "_id ASC ");
            if (mCursor.moveToFirst()) {
                likes = new ArrayList<StarBean>();
                do {
                    StarBean like = new StarBean();
                    like.facebookId = mCursor.getString(mCursor.getColumnIndex("facebookId"));
                    likes.add(like);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return likes;
    }

    //////////////////////
    // FONT //
    //////////////////////

    public static void putFonts(Context context, List<FontBean> fonts) {
        try {
            final ArrayList<ContentProviderOperation> batchOperation =
                    SelectionBuilder.Lists.newArrayList();

            Collections.sort(fonts, new FontNameComparator2());

            for(FontBean font : fonts) {
                CgLog.e(logTag, "bean.name :"+font.toString());
                ContentProviderOperation.Builder builder =
                        ContentProviderOperation.newInsert(MyTables.FontQuery.CONTENT_URI);
                ContentValues values = new ContentValues();
                values.put("fontId", font.id);
                values.put("googleStoreId", font.googleStoreId);
                values.put("name", font.name);
                values.put("linkUrl", font.linkUrl);
                values.put("thumbnail", font.thumbnail);
                values.put("samplePath", font.samplePath);
                values.put("cover", font.cover);
                values.put("preview", font.preview);
                // Fonts without a star leave starId, starName and facebookId out of the row, so
                // those columns take the table's default.
                if(font.star != null) {
                    values.put("starId", font.star.id);
                    values.put("starName", font.star.name);
                    values.put("facebookId", font.star.facebookId);
                }
                values.put("samsungStore", font.samsungStore);
                // Marks every downloaded font as not default; getFonts sorts on this flag.
                values.put("is_default", 0);
                builder.withValues(values);
                batchOperation.add(builder.build());
            }

            // The default font row uses fontId 0, starName and name both taken from the
            // default_font string resource, and is_default 1. It has no star or store fields.
            ContentProviderOperation.Builder builder =
                    ContentProviderOperation.newInsert(MyTables.FontQuery.CONTENT_URI);
            ContentValues values1 = new ContentValues();
            values1.put("name", context.getString(R.string.default_font));
            values1.put("fontId", 0);
            values1.put("starName", context.getString(R.string.default_font));
            values1.put("linkUrl", "NanumGothic.ttf");
            values1.put("is_default", 1);
            builder.withValues(values1);
            // Inserted at index 0, so the default row runs first in the batch and gets the lowest
            // _id of this load.
            batchOperation.add(0, builder.build());

            // All old font rows, the old default among them, are deleted before the batch. Each
            // call therefore leaves exactly one default row.
            context.getContentResolver().delete(MyTables.FontQuery.CONTENT_URI, null, null);
            context.getContentResolver().applyBatch("com.brivivio.starfont", batchOperation);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all fonts ordered by is_default ascending, so the fonts from putFonts (0) come
     * before the default font (1). The query does not fix the order of rows that share the same
     * flag. Returns null if the table is empty.
     */
    public static List<FontBean> getFonts(ContentResolver contentResolver) {
        List<FontBean> fonts = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.FontQuery.CONTENT_URI, null,
                    null, null, "is_default ASC ");
            if (mCursor.moveToFirst()) {
                fonts = new ArrayList<FontBean>();
                do {
                    FontBean font = new FontBean(mCursor);
                    fonts.add(font);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return fonts;
    }

    /**
     * Finds a font whose facebookId or fontId equals the given string. Both placeholders bind the
     * same value, so one argument can be either a page id or a font id. The break stops after the
     * first row, so the lowest matching _id wins; returns null when none match.
     */
    public static FontBean getFont(ContentResolver contentResolver, String fontId) {
        FontBean font = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.FontQuery.CONTENT_URI, null,
                    "facebookId = ? OR fontId = ? ",
                    new String[] {fontId, fontId}, "_id ASC ");
            if (mCursor.moveToFirst()) {
                do {
                    font = new FontBean(mCursor);
                    break;
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return font;
    }

    //////////////////////
    // PURCHASE FONT //
    //////////////////////

    public static List<PurchaseFontBean> getPurchaseFonts(ContentResolver contentResolver) {
        List<PurchaseFontBean> fonts = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.PurchaseFontQuery.CONTENT_URI, null,
                    null, null, null);
            if (mCursor.moveToFirst()) {
                fonts = new ArrayList<PurchaseFontBean>();
                do {
                    PurchaseFontBean font = new PurchaseFontBean(mCursor);
                    fonts.add(font);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return fonts;
    }

    /**
     * Looks up a purchase by page id or font id, the same string bound to both placeholders as in
     * getFont. Only the first row in ascending _id order is read.
     */
    public static PurchaseFontBean getPurchaseFontById(ContentResolver contentResolver, String fontId) {
        PurchaseFontBean font = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.PurchaseFontQuery.CONTENT_URI, null,
                    "facebookId = ? OR fontId = ? ",
                    new String[] {fontId, fontId}, "_id ASC ");
            if (mCursor.moveToFirst()) {
                font = new PurchaseFontBean(mCursor);
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return font;
    }

    /**
     * Stores one purchase record together with its star details and the purchase data. font.star
     * must be non-null: star name, facebookId and photo are read from it, and a null star makes
     * the method return without writing anything.
     */
    public static void putPurchaseFont(ContentResolver contentResolver, PurchaseFontBean font) {
        try {
            ContentValues values = new ContentValues();
            values.put("name", font.name);
            values.put("fontId", font.id);
            values.put("starId", font.starId);
            values.put("starName", font.star.name);
            values.put("facebookId", font.star.facebookId);
            values.put("googleStoreId", font.googleStoreId);
            values.put("samsungStore", font.samsungStore);
            values.put("price", font.price);
            values.put("linkUrl", font.linkUrl);
            values.put("photo", font.star.photo);
            values.put("orderId", font.orderId);
            values.put("packageName", font.packageName);
            values.put("productId", font.productId);
            values.put("purchaseState", font.purchaseState);
            values.put("developerPayload", font.developerPayload);
            values.put("purchaseToken", font.purchaseToken);
            // purchaseTime is divided by 1000 before storage; createdTime in the feed tables uses
            // the same scale.
            values.put("purchaseTime", font.purchaseTime/1000);
            // Any earlier purchase row for the same starId or the same facebookId is removed
            // first, so each star keeps at most one purchase row. Exceptions here are swallowed
            // without logging.
            contentResolver.delete(MyTables.PurchaseFontQuery.CONTENT_URI,
                    "starId = ? OR facebookId = ? ",
                    new String[] {String.valueOf(font.starId), String.valueOf(font.star.facebookId)});
            contentResolver.insert(MyTables.PurchaseFontQuery.CONTENT_URI, values);

        } catch (Exception e) {
        }
    }

    //////////////////////
    // FEED //
    //////////////////////

    public static void putFeeds(ContentResolver contentResolver, List<OnlyFacebookFeedBean> feeds) {
        try {
            final ArrayList<ContentProviderOperation> batchOperation =
                    SelectionBuilder.Lists.newArrayList();
            for(OnlyFacebookFeedBean feed : feeds) {
                ContentProviderOperation.Builder builder =
                        ContentProviderOperation.newInsert(MyTables.FeedQuery.CONTENT_URI);
                ContentValues values = new ContentValues();
                values.put("feedId", feed.id);
                values.put("starName", feed.from.name);
                values.put("name", feed.name);
                values.put("facebookId", feed.from.id);
                values.put("type", feed.type);
                values.put("message", feed.message);
                values.put("picture", feed.picture);
                values.put("objectId", feed.object_id);
                values.put("link", feed.link);
                values.put("story", feed.story);
                values.put("caption", feed.caption);
                values.put("description", feed.description);
                values.put("likesCount", feed.likes.summary.total_count);
                values.put("commentCount", feed.comments.summary.total_count);
                // Seconds since the epoch; getStorysById and getStoryById multiply by 1000 again,
                // so any sub-second part is lost (12,345 ms is read back as 12,000).
                values.put("createdTime", feed.created_time.getMillis() / 1000);
                builder.withValues(values);
                batchOperation.add(builder.build());
                // Rows with the same feedId are removed in the batch just before this insert, so
                // re-stored feeds are replaced rather than duplicated.
                batchOperation.add(batchOperation.size() - 1,
                        ContentProviderOperation.newDelete(MyTables.FeedQuery.CONTENT_URI)
                                .withSelection("feedId = ? ", new String[] {feed.id}).build());
            }
            // If any element throws before this point, no rows are deleted or inserted.
            contentResolver.applyBatch("com.brivivio.starfont", batchOperation);

        } catch (Exception e) {
        }
    }

    /**
     * Loads the stored posts for an id that is matched against both facebookId and starId. Unlike
     * the list readers above, it never returns null. With no rows it returns an OnlyFacebookFeeds
     * whose data was never assigned here; otherwise data holds posts in ascending _id order.
     */
    public static OnlyFacebookFeeds getStorysById(ContentResolver contentResolver, String id) {
        OnlyFacebookFeeds stories = new OnlyFacebookFeeds();
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.FeedQuery.CONTENT_URI, null,
                    "facebookId = ? OR starId = ? ",
                    new String[] {id, id}, "_id ASC ");
            if (mCursor.moveToFirst()) {
                stories.data = new ArrayList<OnlyFacebookFeedBean>();
                do {
                    // The from, likes.summary and comments.summary fields are written without
                    // creating them here, so this relies on the OnlyFacebookFeedBean constructor
                    // to set them up.
                    OnlyFacebookFeedBean story = new OnlyFacebookFeedBean();
                    story.id = mCursor.getString(mCursor.getColumnIndex("feedId"));
                    story.from.name = mCursor.getString(mCursor.getColumnIndex("starName"));
                    story.from.id = mCursor.getString(mCursor.getColumnIndex("facebookId"));
                    story.type = mCursor.getString(mCursor.getColumnIndex("type"));
                    story.message = mCursor.getString(mCursor.getColumnIndex("message"));
                    story.picture = mCursor.getString(mCursor.getColumnIndex("picture"));
                    // Picture height and width are read from pictureHeight and pictureWidth;
                    // getInt returns 0 when the column value is null.
                    story.pHeight = mCursor.getInt(mCursor.getColumnIndex("pictureHeight"));
                    story.pWidth = mCursor.getInt(mCursor.getColumnIndex("pictureWidth"));
                    story.object_id = mCursor.getString(mCursor.getColumnIndex("objectId"));
                    story.link = mCursor.getString(mCursor.getColumnIndex("link"));
                    story.story = mCursor.getString(mCursor.getColumnIndex("story"));
                    story.caption = mCursor.getString(mCursor.getColumnIndex("caption"));
                    story.description = mCursor.getString(mCursor.getColumnIndex("description"));
                    story.likes.summary.total_count = mCursor.getInt(mCursor.getColumnIndex("likesCount"));
                    story.comments.summary.total_count = mCursor.getInt(mCursor.getColumnIndex("commentCount"));
                    // Turns stored seconds back into milliseconds for Joda DateTime, for example
                    // 12 becomes 12,000.
                    story.created_time = new DateTime(mCursor.getLong(mCursor.getColumnIndex("createdTime")) * 1000);
                    stories.data.add(story);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return stories;
    }

    /**
     * Returns the single post whose feedId equals storyId, built from the same columns as
     * getStorysById. Only the first matching row is read; null when none.
     */
    public static OnlyFacebookFeedBean getStoryById(ContentResolver contentResolver, String storyId) {
        OnlyFacebookFeedBean story = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.FeedQuery.CONTENT_URI, null,
                    "feedId = ? ",
                    new String[] {storyId}, null);
            if (mCursor.moveToFirst()) {
                story = new OnlyFacebookFeedBean();
                story.id = mCursor.getString(mCursor.getColumnIndex("feedId"));
                story.from.name = mCursor.getString(mCursor.getColumnIndex("starName"));
                story.from.id = mCursor.getString(mCursor.getColumnIndex("facebookId"));
                story.type = mCursor.getString(mCursor.getColumnIndex("type"));
                story.message = mCursor.getString(mCursor.getColumnIndex("message"));
                story.picture = mCursor.getString(mCursor.getColumnIndex("picture"));
                story.pHeight = mCursor.getInt(mCursor.getColumnIndex("pictureHeight"));
                story.pWidth = mCursor.getInt(mCursor.getColumnIndex("pictureWidth"));
                story.object_id = mCursor.getString(mCursor.getColumnIndex("objectId"));
                story.link = mCursor.getString(mCursor.getColumnIndex("link"));
                story.story = mCursor.getString(mCursor.getColumnIndex("story"));
                story.caption = mCursor.getString(mCursor.getColumnIndex("caption"));
                story.description = mCursor.getString(mCursor.getColumnIndex("description"));
                story.likes.summary.total_count = mCursor.getInt(mCursor.getColumnIndex("likesCount"));
                story.comments.summary.total_count = mCursor.getInt(mCursor.getColumnIndex("commentCount"));
                story.created_time = new DateTime(mCursor.getLong(mCursor.getColumnIndex("createdTime")) * 1000);
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return story;
    }

    //////////////////////
    // PICTURE //
    //////////////////////

    public static void putPictures(ContentResolver contentResolver, List<ImageBean> pictures) {
        try {
            final ArrayList<ContentProviderOperation> batchOperation =
                    SelectionBuilder.Lists.newArrayList();
            for(ImageBean image : pictures) {
                // Logs each picture's source as its insert is queued.
                CgLog.e(logTag, "putPictures : bean "+image.source);
                ContentProviderOperation.Builder builder =
                        ContentProviderOperation.newInsert(MyTables.PictureQuery.CONTENT_URI);
                ContentValues values = new ContentValues();
                values.put("feedId", image.page_story_id);
                values.put("objectId", image.object_id);
                values.put("pId", image.pid);
                values.put("height", image.height);
                values.put("width", image.width);
                values.put("picture", image.source);
                builder.withValues(values);
                batchOperation.add(builder.build());
            }
            // The delete runs only after every insert has been built, so an exception while
            // building leaves the old images untouched.
            contentResolver.delete(MyTables.PictureQuery.CONTENT_URI, "feedId = ? ", new String[] {pictures.get(0).page_story_id});
            contentResolver.applyBatch("com.brivivio.starfont", batchOperation);

        } catch (Exception e) {
        }
    }

    /**
     * Updates height, width and picture on every row whose pId equals picture.pid; feedId and
     * objectId stay unchanged. The update inserts nothing when no row matches.
     */
    public static void updatePictures(ContentResolver contentResolver, ImageBean picture) {
        try {
            ContentValues values = new ContentValues();
            values.put("height", picture.height);
            values.put("width", picture.width);
            values.put("picture", picture.source);
            contentResolver.update(MyTables.PictureQuery.CONTENT_URI, values,
                    "pId = ? ",
                    new String[] {String.valueOf(picture.pid)});

        } catch (Exception e) {
        }
    }

    /**
     * Returns all cached images for one feed, built by ImageBean's cursor constructor, in provider
     * order. Null when the feed has none.
     */
    public static List<ImageBean> getImages(ContentResolver contentResolver, String feedId) {
        List<ImageBean> pictures = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.PictureQuery.CONTENT_URI, null,
                    "feedId = ? ", new String[] {feedId},
                    null);
            // getCount is called on the cursor before any null check; an exception here goes to
            // the catch.
            CgLog.e(logTag, "getImages mCursor : "+mCursor.getCount());

            if (mCursor.moveToFirst()) {
                pictures = new ArrayList<ImageBean>();
                do {
                    ImageBean bean = new ImageBean(mCursor);
                    pictures.add(bean);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return pictures;
    }
    /**
     * Like getImages, but sorted by ascending _id and capped. The limit is concatenated into the
     * sort clause, so limit 3 gives "_id ASC LIMIT 3", the first three images stored for the feed.
     * Under SQLite, limit 0 returns no rows, so the method returns null.
     */
    public static List<ImageBean> getImagesAtLimit(ContentResolver contentResolver, String feedId, int limit) {
        List<ImageBean> pictures = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.PictureQuery.CONTENT_URI, null,
                    "feedId = ? ", new String[] {feedId},
                    "_id ASC LIMIT "+limit);
            CgLog.e(logTag, "getImagesAtLimit mCursor : "+mCursor.getCount());

            if (mCursor.moveToFirst()) {
                pictures = new ArrayList<ImageBean>();
                do {
                    ImageBean bean = new ImageBean(mCursor);
                    pictures.add(bean);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return pictures;
    }

    /**
     * Fetches one image by pId. The id is turned into text with String.valueOf, so an Integer 42
     * binds as "42" and a null id binds as the text "null". Only the first matching row is read;
     * null when none match.
     */
    public static ImageBean getImage(ContentResolver contentResolver, Object pictureId) {
        ImageBean picture = null;
        Cursor mCursor = null;

        try {
            mCursor = contentResolver.query(MyTables.PictureQuery.CONTENT_URI, null, "pId = ? ", new String[] {String.valueOf(pictureId)}, null);
            CgLog.e(logTag, "getImage mCursor : "+mCursor.getCount());

            if (mCursor.moveToFirst()) {
                picture = new ImageBean(mCursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return picture;
    }

}
