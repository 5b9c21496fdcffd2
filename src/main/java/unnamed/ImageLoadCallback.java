/*
 * Completes an image lookup for one page of the story image pager. On success it takes the first
 * image in the result and copies its source and size into the page's ImageBean. It shows the image
 * in the PhotoView through the adapter's image loader, which also gets the progress bar, then
 * saves the picture data with DBManager.updatePictures. On failure nothing changes.
 */
package unnamed;

import android.widget.ProgressBar;

import com.brivivio.starfont.adapter.StroyImagePagerAdapter;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.ui.PhotoView;

public class ImageLoadCallback implements ManagerCallBack
{
    private final PhotoView view;
    final StroyImagePagerAdapter adapter;
    private final ProgressBar progressBar;
    private final ImageBean bean;

    public ImageLoadCallback( StroyImagePagerAdapter adapter , ImageBean bean , PhotoView view , ProgressBar progressBar )
    {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
        this.progressBar = progressBar;
    }

    @Override
    public void callBack( ApiActionType type , boolean isSuccess , Object result , Exception exception )
    {
        if ( isSuccess )
        {
            StoryImageBean storyImageBean = ( StoryImageBean ) result;
            ImageBean tempBean = storyImageBean.images.get ( 0 );
            // The bean is filled in before the database call, because updatePictures is handed
            // this same bean. The display call uses the new source directly.
            bean.source = tempBean.source;
            bean.height = tempBean.height;
            bean.width = tempBean.width;
            
            StroyImagePagerAdapter.accessImageLoader ( adapter ).DisplayImage ( tempBean.source , view , progressBar );
            DBManager.updatePictures ( StroyImagePagerAdapter.accessContext ( adapter ).getContentResolver ( ) , bean );
        }
    }
}
