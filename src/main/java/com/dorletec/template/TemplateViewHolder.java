/*
 * Wraps a RecyclerView item view in a ViewHolder that adds no fields or binding logic.
 */
package com.dorletec.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    public TemplateViewHolder(View itemView) {
        super(itemView);
    }

}
