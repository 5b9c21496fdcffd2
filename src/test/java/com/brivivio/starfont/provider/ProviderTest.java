/*
 * Checks the content provider through a Robolectric ContentResolver, with the provider registered
 * again before every test. One test inserts and queries rows directly. The other two go through
 * DBManager and expect a second put to replace, not extend, what the first put stored.
 */
package com.brivivio.starfont.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.brivivio.starfont.model.Cover;
import com.brivivio.starfont.model.LikeBean;
import com.brivivio.starfont.model.StarBean;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // The resolver routes CONTENT_URI calls to MyProvider only because the provider is
        // registered under MyTables.CONTENT_AUTHORITY here first.
        Robolectric.setupContentProvider(MyProvider.class, MyTables.CONTENT_AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void insertedRowsComeBackFromAQueryWithItsSelection() {
        // Ids 11 and 22 give feedId post11 and post22 and createdTime 11 and 22, so the selection
        // below has one row to leave out.
        for (String id : new String[] {"11", "22"}) {
            ContentValues values = new ContentValues();
            values.put("feedId", "post" + id);
            values.put("facebookId", id);
            values.put("createdTime", Long.parseLong(id));
            resolver.insert(MyTables.TempFeedQuery.CONTENT_URI, values);
        }
        Cursor c = resolver.query(MyTables.TempFeedQuery.CONTENT_URI, MyTables.TempFeedQuery.PROJECTION,
                "facebookId = ?", new String[] {"22"}, MyTables.TempFeedQuery.ONE_STAR_POSTS_LIMIT);
        try {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Column 1 of PROJECTION must hold feedId for this to read post22, so reordering the
            // projection breaks the assertion.
            assertEquals("post22", c.getString(1));
        } finally {
            c.close();
        }
        // A delete with no selection counts every row, so 2 shows that both inserts were stored,
        // and it leaves no rows behind.
        assertEquals(2, resolver.delete(MyTables.TempFeedQuery.CONTENT_URI, null, null));
    }

    @Test
    public void putStarsReplacesTheStoredStarsInOrder() {
        // The second call is expected to drop ids 1 and 2 entirely, so only 3 and 4 remain, in the
        // order given, and facebookId 100 no longer resolves.
        DBManager.putStars(resolver, Arrays.asList(star(1, "100"), star(2, "200")));
        DBManager.putStars(resolver, Arrays.asList(star(3, "300"), star(4, "400")));
        List<StarBean> stars = DBManager.getStars(resolver);
        assertEquals(2, stars.size());
        assertEquals(3, stars.get(0).id);
        assertEquals("cover300", stars.get(0).cover.source);
        assertEquals("400", stars.get(1).facebookId);
        assertNull(DBManager.getStarById(resolver, "100"));
    }

    @Test
    public void putLikesReplacesTheFollowedStars() {
        // Likes follow the same replacement rule: after the second call only facebookId 300 should
        // be left.
        DBManager.putLikes(resolver, Arrays.asList(like("100"), like("200")));
        DBManager.putLikes(resolver, Arrays.asList(like("300")));
        List<StarBean> likes = DBManager.getLikes(resolver);
        assertEquals(1, likes.size());
        assertEquals("300", likes.get(0).facebookId);
        assertNull(DBManager.getLike(resolver, "100"));
    }

    /**
     * Derives name and cover source from the arguments: star(3, "300") gives name star3 and cover
     * source cover300, which the stars test reads back.
     */
    private static StarBean star(int id, String facebookId) {
        StarBean star = new StarBean();
        star.id = id;
        star.facebookId = facebookId;
        star.name = "star" + id;
        star.cover = new Cover();
        star.cover.source = "cover" + facebookId;
        return star;
    }

    private static LikeBean like(String facebookId) {
        LikeBean like = new LikeBean();
        like.facebookId = facebookId;
        return like;
    }
}
