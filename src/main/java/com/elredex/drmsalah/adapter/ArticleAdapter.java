/*
 * Shows a list of articles, one row per article, each row inflated from list_item_article with
 * only the title text bound. The adapter keeps the caller's list itself rather than a copy, so
 * later changes to that list change what it reports. It has no section headers: every header id is
 * zero, and the header view holder is null.
 */
package com.elredex.drmsalah.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.elredex.drmsalah.R;
import com.elredex.drmsalah.model.Article;

import java.util.List;

public class ArticleAdapter extends UltimateViewAdapter<ArticleAdapter.AdapterViewHolder> {

    private List<Article> mArticles;

    public class AdapterViewHolder extends UltimateRecyclerviewViewHolder {

        private TextView tv_title;

        public AdapterViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public ArticleAdapter(List<Article> titles) {
        mArticles = titles;
    }

    @Override
    public AdapterViewHolder getViewHolder(View view) {
        // Wraps a view that was already inflated, while onCreateViewHolder inflates a new row
        // itself.
        return new AdapterViewHolder(view);
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_article, parent, false);
        return new AdapterViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list would throw here, so the constructor needs a non-null list.
        return mArticles.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Zero for every position puts all rows under one header id.
        return 0;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Positions at or past the article count are left unbound.
        if (position < getAdapterItemCount()) {

            Article item = mArticles.get(position);
            holder.tv_title.setText(item.getTitle());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Null because no header views are used.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

}
