/*
 * Lets BoardFragment.resizeBoard run later, once the view's queue reaches it.
 */
package com.velbeno.sinco.model;

class ResizeRunnable implements Runnable{

    final BoardFragment boardFragment;

    ResizeRunnable(final BoardFragment boardFragment) {
        this.boardFragment = boardFragment;
    }

    @Override
    public void run() {
        boardFragment.resizeBoard();
    }
}
