/*
 * Shows one numbered card as a 5x5 grid of tappable cell containers over the card image, keeps
 * which cells hold a ball in the board array, and announces patterns as toasts. onCreateView
 * inflates the layout, sets the card image and posts a ResizeRunnable that later calls
 * resizeBoard, which sizes the grid to the scaled card and then calls restoreBoard to redraw cells
 * saved in CartellaManager. A tap goes through CellClickListener, which maps the view id to row
 * and column, adds or removes a ball through setBallState, runs showNewAchievements and saves the
 * grid with saveBoardState. The five found flags stop a pattern from being announced again until
 * they are reset.
 */
package com.velbeno.sinco.model;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velbeno.sinco.R;

import java.util.Vector;

/**
 * Each instance handles one card: the board array and pattern flags belong to the fragment, while
 * saved grids are shared through CartellaManager's selected list and matched by section number.
 */
public class BoardFragment extends Fragment {
	

	/**
	 * Stays -1 until onCreateView reads the arguments. It serves both as the card number passed to
	 * getCartellaDrawable and as the key compared with Board.getSectionNumber() when saving and
	 * restoring.
	 */
	private int sectionNumber = -1;
	
	/**
	 * indicate if a sinco was already found
	 */
	private boolean sincoFound = false;

	/**
	 * indicate if a corners was already found
	 */
	private boolean cornersFound = false;

	/**
	 * indicate if a rhombus was already found
	 */
	private boolean romboFound = false;

	/**
	 * indicate if a cell center was already found
	 */
	private boolean centroFound = false;

	/**
	 * indicate if a poker was already found
	 */
	private boolean pokerFound = false;

	private boolean pending = false;


    private Activity activity;

    /**
     * Set in onCreateView and used by setBallState to inflate ball_press into a cell, so balls can
     * only be added after onCreateView has run.
     */
    private LayoutInflater inflater;
    /**
     * boolean values of the 25 cells of the cartella
     */
	private boolean[][] board = new boolean[5][5];

    /**
     * OnClickListener for the matrix cells
     */
    View.OnClickListener clickListener = new CellClickListener(BoardFragment.this);

    /**
     * Set in onCreateView; every cell and row lookup in this class goes through it, so those
     * methods work only after onCreateView.
     */
    private View rootView;

    /**
     * read the sectionNumber from the fragment arguments
     * @param savedInstanceState a Bundle (not used)
     */
    private void readSectionNumber(final Bundle savedInstanceState) {

        //Read the Bundle
        sectionNumber = getArguments().getInt("section_number");
    }

    /**
     * resize the cartella according to the screen size
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void resizeBoard() {

    	Log.d("isChangeDrawable: " + sectionNumber, "isChangeDrawable: " + sectionNumber);

        // The custom image view that shows the card; its measured size tells whether layout has
        // happened yet.
        ImageViewCustom imageCentral =  (ImageViewCustom)rootView.findViewById(R.id.imageViewCentral);

        // Width and height are zero until the view has been laid out; in that case nothing is
        // resized or restored and the grid keeps its layout sizes.
        if(imageCentral.getWidth() > 0 && imageCentral.getHeight() > 0) {

	        LinearLayout rowArea = (LinearLayout)rootView.findViewById(R.id.rowArea);

	        // Half the gap between the row area and the card's intrinsic size on each axis centres
	        // the grid; Math.abs keeps the margins non-negative when the card is larger than the
	        // area. These first sizes and margins are overwritten below once the scaled size is
	        // known.
	        int[] posit = new int[] {
	        		(int)(Math.abs(rowArea.getWidth() - imageCentral.getDrawable().getIntrinsicWidth()) / 2d),
	        		(int)(Math.abs(rowArea.getHeight() - imageCentral.getDrawable().getIntrinsicHeight()) / 2d)
	        };
	        
	        Log.d("posit[0] " + posit[0], "posit[1]  " + posit[1]);
	        
	        LinearLayout rowContent = (LinearLayout)rootView.findViewById(R.id.rowContent);
	        
	        rowContent.getLayoutParams().height = imageCentral.getDrawable().getIntrinsicHeight();
	        rowContent.getLayoutParams().width = imageCentral.getDrawable().getIntrinsicWidth();
	        
	        ((LinearLayout.LayoutParams) rowContent.getLayoutParams()).setMargins(
	        		posit[0], posit[1], posit[0], posit[1]
	        		);
	        rowContent.setBackgroundColor(Color.TRANSPARENT);
	
	        int posYEffective = imageCentral.getDrawable().getIntrinsicHeight();
	
	        int posXEffective = imageCentral.getDrawable().getIntrinsicWidth();
	
	        // Scaling uses the intrinsic size of carta1denari rather than the card actually shown,
	        // passing area height before width to match the parameter order; the result comes back
	        // as {width, height}.
	        int[] imageCentralNewSize = computeScaledSize(
	        		rowArea.getHeight(), rowArea.getWidth(), 
	    			getResources().getDrawable(R.drawable.carta1denari).getIntrinsicHeight(),
	    			getResources().getDrawable(R.drawable.carta1denari).getIntrinsicWidth());
	        
	        posYEffective = imageCentralNewSize[1];
	        posXEffective = imageCentralNewSize[0];
	        
	        rowContent.getLayoutParams().height = posYEffective;
	        rowContent.getLayoutParams().width = posXEffective;

	        // Margins are recomputed from the scaled size, e.g. area width 720 and scaled width
	        // 333 give (720 - 333) / 2 = 193 pixels on the left and on the right.
	        posit[0] = (int)(Math.abs(rowArea.getWidth() - posXEffective) / 2d);
	        posit[1] = (int)(Math.abs(rowArea.getHeight() - posYEffective) / 2d);
	
	        ((LinearLayout.LayoutParams) rowContent.getLayoutParams()).setMargins(
	        		posit[0], posit[1], posit[0], posit[1]
	        		);
	
	        //Set heights and widths for rows
	        LinearLayout row1 = (LinearLayout) rootView.findViewById(R.id.row1);
	
	        // Each of the five rows takes a fifth of the grid height; integer division drops the
	        // remainder, e.g. a height of 502 gives rows of 100 and leaves 2 pixels unused.
	        row1.getLayoutParams().height = posYEffective / 5;
	        row1.getLayoutParams().width = posXEffective;
	
	        LinearLayout row2 = (LinearLayout) rootView.findViewById(R.id.row2);
	
	        row2.getLayoutParams().height = posYEffective / 5;
	        row2.getLayoutParams().width = posXEffective;
	
	        LinearLayout row3 = (LinearLayout) rootView.findViewById(R.id.row3);
	
	        row3.getLayoutParams().height = posYEffective / 5;
	        row3.getLayoutParams().width = posXEffective;
	
	        LinearLayout row4 = (LinearLayout) rootView.findViewById(R.id.row4);
	
	        row4.getLayoutParams().height = posYEffective / 5;
	        row4.getLayoutParams().width = posXEffective;
	
	        LinearLayout row5 = (LinearLayout) rootView.findViewById(R.id.row5);
	
	        row5.getLayoutParams().height = posYEffective / 5;
	        row5.getLayoutParams().width = posXEffective;
	
	        // Restoring only after the grid has its final size redraws the saved balls from
	        // CartellaManager into the resized cell containers.
	        restoreBoard();
	
	        rowContent.invalidate();
        }
    }

	/**
     * compute the size of the cartella scaled to the available height, keeping the card ratio
     * @param posHeight the available height
	 * @param posWidth the available width
	 * @param posYEffective the height of the card
	 * @param posXEffective the width of the card
     * @return an array of size 2 with the new width and height, both 0 if the card is not taller than wide
     */
	int[] computeScaledSize(final int posHeight, final int posWidth, final int posYEffective, final int posXEffective) {

		int[] imageCentralNewSize = new int[2];

		// Height over width of the card; for a 400 wide, 600 high card this is 1.5, and widths are
		// later derived as height / ratio.
		double ratio = posYEffective / (double) posXEffective;

        // Only a card taller than wide is scaled; otherwise both entries stay 0 and resizeBoard
        // would size rowContent and every row to 0. The available width is never consulted, so
        // only the height bounds the result.
        if(posYEffective > posXEffective) {

        	// Example with a 400x600 card: an area 800 high keeps the card at 600 high and 400
        	// wide, while an area 500 high caps it at 500 high and (1 / 1.5) * 500 = 333 wide
        	// after truncation.
        	if(posYEffective < posHeight ) {
        	   	imageCentralNewSize[1] = posYEffective;
                imageCentralNewSize[0] = (int)(( 1 / ratio) * posYEffective);
            } else {
                imageCentralNewSize[1] = posHeight;
                imageCentralNewSize[0] = (int)(( 1 / ratio) * posHeight);
            }

        }

		return imageCentralNewSize;

	}

	/**
	 * Clears the array in place without touching any view; reset pairs it with removeAllCellViews
	 * so the stored state and the shown balls agree.
	 */
	void clearBoard() {

        for (int i = 0; i < 5; i++) {

            for (int j = 0; j < 5; j++) {
                board[i][j] = false;
            }
            
        }
	}

	/**
	 * Maps a cell container id to {row, column}: the first digit of rowXY minus one is the row and
	 * the second minus one the column, so row34 gives {2, 3}. Any other id returns {-1, -1}, which
	 * setBallState then ignores.
	 */
	int[] getCellIndices(final int viewId) {

        int j = -1;
        int i = -1;

        int[] processedCell = new int[] {-1, -1};

        switch (viewId) {

            case R.id.row11:
                j = 0;
                i = 0;
                break;
            case R.id.row12:
                j = 1;
                i = 0;
                break;
            case R.id.row13:
                j = 2;
                i = 0;
                break;
            case R.id.row14:
                j = 3;
                i = 0;
                break;
            case R.id.row15:
                j = 4;
                i = 0;
                break;
            case R.id.row21:
                j = 0;
                i = 1;
                break;
            case R.id.row22:
                j = 1;
                i = 1;
                break;
            case R.id.row23:
                j = 2;
                i = 1;
                break;
            case R.id.row24:
                j = 3;
                i = 1;
                break;
            case R.id.row25:
                j = 4;
                i = 1;
                break;
            case R.id.row31:
                j = 0;
                i = 2;
                break;
            case R.id.row32:
                j = 1;
                i = 2;
                break;
            case R.id.row33:
                j = 2;
                i = 2;
                break;
            case R.id.row34:
                j = 3;
                i = 2;
                break;
            case R.id.row35:
                j = 4;
                i = 2;
                break;
            case R.id.row41:
                j = 0;
                i = 3;
                break;
            case R.id.row42:
                j = 1;
                i = 3;
                break;
            case R.id.row43:
                j = 2;
                i = 3;
                break;
            case R.id.row44:
                j = 3;
                i = 3;
                break;
            case R.id.row45:
                j = 4;
                i = 3;
                break;
            case R.id.row51:
                j = 0;
                i = 4;
                break;
            case R.id.row52:
                j = 1;
                i = 4;
                break;
            case R.id.row53:
                j = 2;
                i = 4;
                break;
            case R.id.row54:
                j = 3;
                i = 4;
                break;
            case R.id.row55:
                j = 4;
                i = 4;
                break;
            // An id that is not a cell leaves both indices at -1, so the array keeps its {-1, -1}
            // default.
            default:
            	break;

        }

        //if both indices are not negative: row first, then column
        if(j >= 0 && i >= 0) {
            processedCell[0] = i;
            processedCell[1] = j;
        }

		return processedCell;

	}
	/**
	 * All 25 containers share the single clickListener, which tells cells apart only by view id
	 * through getCellIndices, so every container id handled here also needs a case there.
	 */
	void attachCellListeners() {
		((ViewGroup)rootView.findViewById(R.id.row11)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row12)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row13)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row14)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row15)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row21)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row22)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row23)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row24)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row25)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row31)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row32)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row33)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row34)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row35)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row41)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row42)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row43)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row44)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row45)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row51)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row52)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row53)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row54)).setOnClickListener(clickListener);
        ((ViewGroup)rootView.findViewById(R.id.row55)).setOnClickListener(clickListener);
	}

	/**
	 * Removes the ball views from every cell without changing board; callers that need the array
	 * cleared as well use reset.
	 */
	void removeAllCellViews() {
		((ViewGroup) rootView.findViewById(R.id.row11)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row12)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row13)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row14)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row15)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row21)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row22)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row23)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row24)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row25)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row31)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row32)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row33)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row34)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row35)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row41)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row42)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row43)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row44)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row45)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row51)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row52)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row53)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row54)).removeAllViews();
        ((ViewGroup) rootView.findViewById(R.id.row55)).removeAllViews();
	}

    /**
     * After this, showNewAchievements treats every pattern as not yet found, so any that are still
     * on the grid are found again on its next call.
     */
    void resetFlags() {
		pokerFound = false;
		romboFound = false;
		cornersFound = false;
		centroFound = false;
		sincoFound = false;
    }

    /**
     * show or remove the ball in a cell container and store the cell state
     * @param posX the row index
     * @param posY the column index
     * @param viewGroup the cell container
     * @param state true to show the ball, false to remove it
     */

    void setBallState(final int posX, final int posY,
    		final ViewGroup viewGroup, final boolean state) {

        // Indices of -1 come from getCellIndices for an unknown id; returning here keeps them out
        // of the array index below.
        if(posX == -1 || posY == -1) return;

        // A ball is inflated only into an empty container, so a repeated add never stacks a second
        // ball; a false state clears the container whatever it holds.
        if (viewGroup.getChildCount() == 0 && state) {

            inflater.inflate(R.layout.ball_press, viewGroup, true);

        } else if(!state) {
        	viewGroup.removeAllViews();
        }

        // The array is updated even when the container already showed the requested state, so the
        // stored cell always matches the last request.
        board[posX][posY] = state;

    }

    /**
     * replace the content of $view with a ball and store the datastructure into memory
     * @param view the pushbutton to replace
     * @param posX the row index
     * @param posY the column index
     */
    final void addBall(final View view, final int posX, final int posY) {

        //inflate the layout
        setBallState(posX, posY, (ViewGroup) view, true);

    }

    /**
     * remove contents of the $view and store the datastructure into memory
     * @param view the pushbutton to replace
     * @param posX the row index
     * @param posY the column index
     */
    final void removeBall(final View view, final int posX, final int posY) {

        //remove all views
    	setBallState(posX, posY, (ViewGroup) view, false);

    }

    /**
     * get the cartella drawable according to the $number value
     * @param number the cartella number, ranging from 1 to 10
     * @return the drawable id, or -1 for any other number
     */
    int getCartellaDrawable(final int number) {
        // Stays -1 for any number outside 1 to 10, including the initial section number of -1 or a
        // missing argument read as 0.
        int drawableBall = -1;

        switch (number) {
            case 1:

                drawableBall = R.drawable.carta1denari;
                break;

            case 2:

                drawableBall = R.drawable.carta2denari;
                break;

            case 3:

                drawableBall = R.drawable.carta3denari;
                break;

            case 4:

                drawableBall = R.drawable.carta4denari;
                break;

            case 5:

                drawableBall = R.drawable.carta5denari;
                break;

            case 6:

                drawableBall = R.drawable.carta6denari;
                break;

            case 7:

                drawableBall = R.drawable.carta7denari;
                break;

            case 8:

                drawableBall = R.drawable.carta8denari;
                break;

            case 9:

                drawableBall = R.drawable.carta9denari;
                break;

            case 10:

                drawableBall = R.drawable.carta10denari;
                break;

            default:
            	break;

        }

        return drawableBall;
    }

    boolean isCenterFilled() {
		return board[2][2];
    }

    /**
     * Only the first four cells of the top row are needed; the fifth cell does not matter.
     */
    boolean hasPoker() {
		return board[0][0] && board[0][1] && board[0][2] && board[0][3];
    }

    /**
     * True when all four corner cells of the grid hold a ball.
     */
    boolean hasCorners() {
		return board[0][0] && board[0][4] && board[4][0] && board[4][4];
    }

    /**
     * Checks the four cells directly above, left of, right of and below the centre cell, not the
     * centre itself.
     */
    boolean hasRhombus() {
		return board[1][2] && board[2][1] && board[2][3] && board[3][2];
    }

    /**
     * True when one of six full lines is filled: the top row, bottom row, left column, right
     * column or either diagonal; the three middle rows and columns are not checked. Once
     * sincoFound is set it returns false whatever the grid holds.
     */
    boolean hasSinco() {
		//checking sinco states

		if (
				!sincoFound &&
						(
								(board[0][0] && board[0][1] && board[0][2] && board[0][3] && board[0][4])
										||
										(board[4][0] && board[4][1] && board[4][2] && board[4][3] && board[4][4])
										||
										(board[0][0] && board[1][0] && board[2][0] && board[3][0] && board[4][0])
										||
										(board[0][4] && board[1][4] && board[2][4] && board[3][4] && board[4][4])
										||
										(board[0][0] && board[1][1] && board[2][2] && board[3][3] && board[4][4])
										||
										(board[0][4] && board[1][3] && board[2][2] && board[3][1] && board[4][0]))) {
			return true;
		} else {
			return false;
		}

    }

    /**
     * check new achievements (poker, 4 corners, rhombus, center, sinco) and show a toast for each one if $pending is set
     * @param pending true to show the toasts
     * @return true if a new achievement was found
     */
    boolean showNewAchievements(boolean pending) {

        //notify
        boolean incremental = false;

        //checking poker in a row
        if(!pokerFound && hasPoker()) {

			if(pending)
                //show something
				Toast.makeText(getActivity(), getResources().getString(R.string.Poker), Toast.LENGTH_LONG).show();

			// The flag is set even when pending is false, so a silent pass marks patterns as
			// already found without showing toasts; later adds then announce only patterns that
			// are new.
			pokerFound = true;
			incremental = true;
		}

		//checking 4 corners states
		if(!cornersFound && hasCorners()) {

			if(pending) { 
                //show something
				Toast.makeText(getActivity(), getResources().getString(R.string.Angolo), Toast.LENGTH_LONG).show();
			}
			incremental = true;
			cornersFound = true;
		}

		//checking rhombus states
		if(!romboFound && hasRhombus()) {

			if(pending) {

                //show something
				Toast.makeText(getActivity(), getResources().getString(R.string.Rombo), Toast.LENGTH_LONG).show();

			}

			incremental = true;
			romboFound = true;

		}

		//checking central cell checked
		if(!centroFound && isCenterFilled()) {

			if(pending) {

                //show something
				Toast.makeText(getActivity(), getResources().getString(R.string.Centro), Toast.LENGTH_LONG).show();

			}

			incremental = true;
			centroFound = true;
		}

		//checking sinco states
		if(!sincoFound && hasSinco()) {

			if(pending) {
                //show something
				Toast.makeText(getActivity(), getResources().getString(R.string.Sinco), Toast.LENGTH_LONG).show();

			}
			incremental = true;
			sincoFound = true;
		}

		// True if at least one pattern was newly marked found during this call, whether or not
		// toasts were shown.
		return incremental;

	}

    /**
     * restore the previous view and status of the pushbuttons
     */
    void restoreBoard() {

        // With nothing saved the method leaves the board array and the cell views as they are.
        if (CartellaManager.getInstance().getSelected() == null || CartellaManager.getInstance().getSelected().size() <= 0) {
            return;
        }

        for (int i = 0; i < CartellaManager.getInstance().getSelected().size(); i++) {
            if (CartellaManager.getInstance().getSelected().get(i).getSectionNumber() == sectionNumber) {

                // The board field is replaced by whatever array getCells returns, and later taps
                // write into that array through setBallState.
                board = CartellaManager.getInstance().getSelected().get(i).getCells();

                // Views are cleared before redrawing because redrawBoard only adds balls for true
                // cells; without this, balls on cells now false would stay on screen.
                removeAllCellViews();
                redrawBoard();
                // Only the first entry with a matching section number is restored.
                break;
            }
        }

    }

    /**
     * save the state of each pushbutton in a memory structure
     */
    final void saveBoardState() {

        // An entry with the same section number is replaced by a new Board built from the current
        // array; otherwise one is appended. A null list is replaced by a new Vector holding only
        // this card.
        if (CartellaManager.getInstance().getSelected() != null && CartellaManager.getInstance().getSelected().size() >= 0) {

            for (int i = 0; i < CartellaManager.getInstance().getSelected().size(); i++) {
                if (CartellaManager.getInstance().getSelected().get(i).getSectionNumber() == sectionNumber) {

                	Board board = new Board(this.board, sectionNumber);

                    CartellaManager.getInstance().getSelected().set(i, board);

                    return;
                }
            }

            // No saved entry matched this section number, so the card is added at the end of the
            // list.
            Board board = new Board(this.board, sectionNumber);

            CartellaManager.getInstance().getSelected().add(board);

            return;

        } else {

            Vector<Board> boards = new Vector<Board>();
            Board board = new Board(this.board, sectionNumber);
            boards.add(board);

            CartellaManager.getInstance().setSelected(boards);

        }

    }
    
    /**
     * Clears flags, the array and the ball views together but saves nothing, so the saved entry in
     * CartellaManager keeps its old cells until the next tap saves again.
     */
    public void reset() {
    	resetFlags();
    	clearBoard();
    	removeAllCellViews();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Large screens get the tablet layout; both layouts are expected to contain the same view
        // ids used throughout this class.
        if(ScreenLayoutUtils.isLargeScreen(getActivity())){
            rootView = inflater.inflate(R.layout.pager_fragment_tablet, container ,false);
        } else {
            rootView = inflater.inflate(R.layout.pager_fragment, container ,false);
        }

        // Kept so that setBallState can inflate balls later, outside this method.
        this.inflater = inflater; //used for inflating the balls
        // The section number is read from the "section_number" argument; Bundle.getInt yields 0
        // when the key is missing.
        readSectionNumber(getArguments());

        ImageViewCustom imageCentral = (ImageViewCustom) rootView.findViewById(R.id.imageViewCentral);

        imageCentral.setBoardFragment(this);

        // Sections 1 to 10 each select their own card drawable through getCartellaDrawable.
        imageCentral.setImageResource(getCartellaDrawable(sectionNumber));

        // Posting delays resizeBoard until the view's queue runs it, after this method returns;
        // resizeBoard itself does nothing while the image still has zero size.
        imageCentral.post(new ResizeRunnable(this));

        // Listeners are attached only after rootView is set, since each lookup goes through it.
        attachCellListeners();

        return rootView;
    }

    /**
     * read the datastructure and stores each pushbuttons content according to the relative data
     */
    private void redrawBoard() {

        // Only cells marked true get a ball; false cells are left as they are, which is why
        // restoreBoard clears the views first.
        for (int i = 0; i < board.length; i++) {

            for (int j = 0; j < board[i].length; j++) {

                if (board[i][j]) {

                    View view = getCellView(i, j);
                    addBall(view, i, j);

                }

            }

        }

    }

    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Inverse of getCellIndices: row posX and column posY select container row(posX+1)(posY+1),
     * e.g. (2, 3) gives row34. For indices outside 0 to 4, layoutChild stays -1.
     */
    View getCellView(final int posX, final int posY) {

        int layoutChild = -1;

        if(posX == 0 && posY == 0) {

            layoutChild = R.id.row11;

        } else if(posX == 0 && posY == 1) {

            layoutChild = R.id.row12;

        } else if (posX == 0 && posY == 2) {

            layoutChild = R.id.row13;

        } else if (posX == 0 && posY == 3) {

            layoutChild = R.id.row14;

        } else if (posX == 0 && posY == 4) {

            layoutChild = R.id.row15;

        } else if(posX == 1 && posY == 0) {

            layoutChild = R.id.row21;

        } else if (posX == 1 && posY == 1) {

            layoutChild = R.id.row22;

        } else if(posX == 1 && posY == 2) {

            layoutChild = R.id.row23;

        } else if (posX == 1 && posY == 3) {

            layoutChild = R.id.row24;

        } else if (posX == 1 && posY == 4) {

            layoutChild = R.id.row25;

        } else if(posX == 2 && posY == 0) {

            layoutChild = R.id.row31;

        } else if (posX == 2 && posY == 1) {

            layoutChild = R.id.row32;

        } else if(posX == 2 && posY == 2) {

            layoutChild = R.id.row33;

        } else if (posX == 2 && posY == 3) {

            layoutChild = R.id.row34;

        } else if (posX == 2 && posY == 4) {

            layoutChild = R.id.row35;

        } else if(posX == 3 && posY == 0) {

            layoutChild = R.id.row41;

        } else if (posX == 3 && posY == 1) {

            layoutChild = R.id.row42;

        } else if(posX == 3 && posY == 2) {

            layoutChild = R.id.row43;

        } else if (posX == 3 && posY == 3) {

            layoutChild = R.id.row44;

        } else if (posX == 3 && posY == 4) {

            layoutChild = R.id.row45;

        } else if(posX == 4 && posY == 0) {

            layoutChild = R.id.row51;

        } else if (posX == 4 && posY == 1) {

            layoutChild = R.id.row52;

        } else if(posX == 4 && posY == 2) {

            layoutChild = R.id.row53;

        } else if (posX == 4 && posY == 3) {

            layoutChild = R.id.row54;

        } else if (posX == 4 && posY == 4) {

            layoutChild = R.id.row55;

        }

        return rootView.findViewById(layoutChild);
    }

}
