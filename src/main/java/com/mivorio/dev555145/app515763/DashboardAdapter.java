/*
 * Adapter that fills dashboard rows by position with a title, a subtitle that is hidden when
 * empty, and a thumbnail. Titles and subtitles are string arrays read once in the constructor, and
 * getCount uses the titles length, so the subtitles array must be at least as long. A cached
 * thumbnail is shown at once; otherwise a LoadRequest is queued, the ThumbnailLoader's worker
 * thread is started, and the result comes back through an ImageViewDrawableTarget. The thumbnail
 * view's tag holds the position awaiting a load, so results meant for a recycled row are dropped.
 */
package com.mivorio.dev555145.app515763;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardAdapter extends BaseAdapter {
    private final Context context;
    protected final LayoutInflater inflater;
    private TypedArray iconArray;
    private String[] titles;
    private String[] subtitles;
    /**
     * Read from the secondary color resource; 0xFF0084C1 is used when that resource is missing or
     * the context has no Resources.
     */
    private int defaultColor;
    private ThumbnailLoader thumbnailLoader = null;
    private Bitmap placeholder = null;
    protected int rowLayoutRes;
    protected int thumbnailViewId;
    protected int titleViewId;
    protected int subtitleViewId;
    /**
     * Fixed to true here, so subtitle visibility depends only on whether the text is empty.
     */
    private final boolean showSubtitles;

    public DashboardAdapter(final Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        rowLayoutRes = R.layout.mivorio_dashboard_buttongrid_row;
        thumbnailViewId = R.id.dashboard_thumbnail;
        titleViewId = R.id.dashboard_title;
        subtitleViewId = R.id.dashboard_subtitle;
        showSubtitles = true;

        Resources r = context.getResources();

        if(r != null) {
            titles = r.getStringArray(R.array.activity_000_titles);
            subtitles = r.getStringArray(R.array.activity_000_subtitles);
            thumbnailLoader = new ThumbnailLoader(new LruImageCache(context),
                context);

            try {
                defaultColor = r.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException rnfe) {
                defaultColor = 0xFF0084C1;
            }
        } else {
            defaultColor = 0xFF0084C1;
        }

    }

    /**
     * Recycles the adapter's own icon array, if one was set, and the loader's current icon array.
     */
    public final void release() {
        
        if (iconArray != null) {
            iconArray.recycle();
        }
        if (thumbnailLoader != null) {
            thumbnailLoader.recycleIcons();
        }
    }
    
    /**
     * Gives the loader a fresh icon array from c's Resources; it does nothing when c, the loader
     * or the Resources is null.
     */
    public final void refreshIcons(final Context c) {
        
        if (c != null && thumbnailLoader != null) {
            Resources r = c.getResources();
            if (r != null) {
                thumbnailLoader.reloadIcons(r);
            }
        }
    }	

    @Override
    public final int getCount() {
        // The row count follows titles; subtitles is indexed with the same positions.
        return titles.length;
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id; the arrays don't change after construction, which lets
        // hasStableIds return true.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, 
            final ViewGroup parent) {
        View v = convertView;

        // For a new row, inflate it and keep its three child views in a holder stored as the row's
        // tag, so recycled rows skip the lookups.
        if(v == null) {
            v = inflater.inflate(rowLayoutRes, parent, false);
            if(v != null) {
                DashboardViewHolder holder = new DashboardViewHolder();

                holder.title = (TextView)v.findViewById(titleViewId);
                holder.subtitle = (TextView)v.findViewById(subtitleViewId);
                holder.thumbnail = (ImageView)v.findViewById(thumbnailViewId);

                v.setTag(holder);
            }
        }

        if(v != null) {
            DashboardViewHolder holder = (DashboardViewHolder)v.getTag();

            if(holder != null) {

                if(holder.thumbnail != null) {	// thumbnail
							
                    DrawableTarget target = 
                        new ImageViewDrawableTarget(holder.thumbnail, position);
                    // Example: a recycled row tagged 3 is rebound to position 12 and retagged 12;
                    // when the load for 3 finishes, the target sees 12 != 3 and ignores it.
                    holder.thumbnail.setTag(Integer.valueOf(position));

                    ThumbnailLoader loader = thumbnailLoader;
                    Drawable loadedThumb = null;

                    // getDrawable can still return null after hasDrawable is true, if the cache's
                    // context is gone, so that case also queues a load.
                    if(loader.cache.hasDrawable(position)) {
                        loadedThumb = loader.cache.getDrawable(position);
                    }

                    if(loadedThumb == null) {
                        // queue the request and make sure the worker thread is running
                        LoadRequest request = new LoadRequest(loader);
                        request.position = position;
                        request.target = target;
                        // LoadWorker takes the same lock before it checks for an empty queue, so a
                        // request added here is either taken by the running worker or starts a
                        // thread.
                        synchronized(loader.queue) {
                            loader.queue.add(request);

                            // A Thread can be started only once: a worker that has drained the
                            // queue leaves a new unstarted thread, and a terminated one is
                            // replaced too.
                            if(loader.thread.getState() == Thread.State.NEW) {
                                loader.thread.start();
                            } else if(loader.thread.getState() == Thread.State.TERMINATED) {
                                loader.thread = new Thread(loader.worker);
                                loader.thread.start();
                            }
                        }
                    }

                    if(loadedThumb != null) {
                        holder.thumbnail.setImageDrawable(loadedThumb);
                        // Clearing the tag makes any earlier pending delivery for this view do
                        // nothing, since the target needs an Integer tag.
                        holder.thumbnail.setTag(null);
                    } else {
                        holder.thumbnail.setImageBitmap(null);
                    }

                }

                if(holder.subtitle != null) {	// subtitle

                    String subtitle = subtitles[position];
                    holder.subtitle.setText(subtitles[position]);

                    // The subtitle is shown only when its string is non-empty.
                    if (showSubtitles && !subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.subtitle.setVisibility(View.GONE);
                    }

                }

                if(holder.title != null) {	// title
                    holder.title.setText(titles[position]);
                }
            }
        }

        return v;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
