/*
 * Turns a tap on a cell container into a toggle: an empty cell gets a ball and may announce new
 * patterns, a filled one loses its ball and the found flags are rebuilt silently; the grid is
 * saved after every tap.
 */
package com.velbeno.sinco.model;

import android.view.View;
import android.view.ViewGroup;

class CellClickListener implements View.OnClickListener {

    final BoardFragment boardFragment;

    CellClickListener(final BoardFragment boardFragment) {
        this.boardFragment = boardFragment;
    }

    @Override
    public void onClick(final View view) {

        int viewId = view.getId();

        //get cell indices (row, column)
        int[] processedCell = boardFragment.getCellIndices(viewId);

        int i = processedCell[0];
        int j = processedCell[1];

        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {

            boardFragment.removeBall(view, i, j);

            // Clearing the flags and re-checking silently lets a pattern broken by this removal be
            // announced again when it is rebuilt.
            boardFragment.resetFlags();

            boardFragment.showNewAchievements(false);

        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0) {

            boardFragment.addBall(view, i, j);

            boardFragment.showNewAchievements(true);

        }

        //save the pushbutton view and state
        boardFragment.saveBoardState();

    }
}
