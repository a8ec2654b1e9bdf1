/*
 * Binds a word cursor to a RecyclerView of plain one-line rows and turns a tap on a row into a
 * ResultActivity launch. The cursor is the only shared state: setCursor swaps it and redraws the
 * list, while binding and tapping both move it to a row position before reading from it. Every
 * read therefore depends on that move coming first.
 */
package epa.epu.hindiodiadictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import epa.epu.hindiodiadictionary.ResultActivity;

/**
 * Lists the words of a DatabaseHelper.getListWord cursor: column 0 is 1 for Hindi and 2 for Odia,
 * column 1 is the word. A null cursor shows no rows. A tap opens ResultActivity for that row.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {

    private Cursor cursor;

    /**
     * A new cursor can change the row count and every row, so the whole list is redrawn.
     */
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's one-line item layout holds a single TextView with the id text1, which the
        // holder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        // Binds and taps share the cursor, so its position is whatever the last call left it at;
        // move first, then read.
        cursor.moveToPosition(position);
        holder.wordTextView.setText(cursor.getString(1));
    }

    @Override
    public int getItemCount() {
        // With no cursor the list is empty, so onBindViewHolder is never called on a null cursor.
        return cursor == null ? 0 : cursor.getCount();
    }

    class WordViewHolder extends RecyclerView.ViewHolder {
        TextView wordTextView;

        WordViewHolder(View itemView) {
            super(itemView);
            wordTextView = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current position is taken at tap time. Its columns 0 and 1 go into
                    // the extras as strings; a Hindi row, for example, sends ID "1".
                    cursor.moveToPosition(getAdapterPosition());
                    Context context = v.getContext();
                    Intent intent = new Intent(context, ResultActivity.class);
                    intent.putExtra(ResultActivity.ID, cursor.getString(0));
                    intent.putExtra(ResultActivity.WORD, cursor.getString(1));
                    context.startActivity(intent);
                }
            });
        }
    }
}
