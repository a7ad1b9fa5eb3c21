/*
 * Checks under Robolectric that TemplateViewHolder wraps the row an adapter creates, and that it
 * rejects a null row. The nested adapter keeps the view it builds in onCreateViewHolder. The test
 * can then compare that exact instance with the holder's itemView once
 * RecyclerView.Adapter.createViewHolder has run, and check the view type passed through.
 */
package com.dorletec.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateViewHolderTest {

    /** Shaped like the README's adapter; it builds its row in code, as the library has no layout. */
    private static final class RowAdapter extends RecyclerView.Adapter<TemplateViewHolder> {
        /**
         * Set on each onCreateViewHolder call, so it stays null until a holder is created and then
         * holds only the latest row.
         */
        View row;

        @Override
        public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            row = new TextView(parent.getContext());
            return new TemplateViewHolder(row);
        }

        @Override
        public void onBindViewHolder(TemplateViewHolder holder, int position) {}

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    @Test
    public void adapterCreatesHolderForItsRow() {
        RowAdapter adapter = new RowAdapter();
        // createViewHolder is called rather than onCreateViewHolder because RecyclerView stamps
        // the view type on the holder there; the FrameLayout only supplies a parent with a
        // context.
        RecyclerView.ViewHolder holder =
                adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 7);

        assertTrue(holder instanceof TemplateViewHolder);
        assertSame(adapter.row, holder.itemView);
        // The value 7 comes back only because createViewHolder recorded the type passed to it.
        assertEquals(7, holder.getItemViewType());
    }

    @Test
    public void nullRowIsRefused() {
        // The constructor must fail with IllegalArgumentException on a null row; any other
        // exception type, or none, fails the test.
        assertThrows(IllegalArgumentException.class, () -> new TemplateViewHolder(null));
    }
}
