/*
 * Adapts a mixed list of entries and NativeAd objects for a RecyclerView. The view type is chosen
 * per item by its class. Ad rows are inflated from row_ad and never bound; entry rows get their
 * text through nameOf, which a subclass overrides for another entry class. The list is held by
 * reference, so later changes to it show once the adapter is notified.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.JalvaTor.LoginEmailYahooLoginMailBox.R;
import com.JalvaTor.LoginEmailYahooLoginMailBox.module.Login;
import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/**
 * Rows of the login list: one row an entry, showing its name, and a plain ad row for a native ad.
 * A tap on a row is reported with its position.
 */
public class ItemAdapterLogin extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;
    private final LayoutInflater mInflater;
    /**
     * Holds entries and ads together; its indexes are adapter positions, ad rows included.
     */
    private final List<Object> mItems;
    private ItemClickListener mClickListener;

    public ItemAdapterLogin(Context context, List<Object> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * The name that the row of this entry shows.
     */
    protected String nameOf(Object item) {
        // Casts to Login, so an item of another class throws ClassCastException; ads never get
        // here, because only TYPE_ITEM rows are bound.
        return ((Login) item).getName();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof NativeAd ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = mInflater.inflate(viewType == TYPE_AD ? R.layout.row_ad : R.layout.row_item, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // The position is read at tap time, so it counts ad rows and follows later
                    // insertions: with an ad at index 1, the row showing the third entry reports
                    // 3. While the row is being removed it is NO_POSITION (-1).
                    mClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the root of row_item is a TextView; ScreensTest reads ad rows the same
        // way and sees "Ad" on them.
        if (holder.getItemViewType() == TYPE_ITEM) {
            ((TextView) holder.itemView).setText(nameOf(mItems.get(position)));
        }
    }
}
