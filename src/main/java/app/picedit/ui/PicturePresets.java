/*
 * Four fixed packs of eight PictureItem entries each. The boolean in each entry marks it
 * ad-locked. Arrays.asList gives fixed-size lists, so add or remove throws
 * UnsupportedOperationException, while set still works. The lists are raw, so readers must cast
 * each element to PictureItem.
 */
package app.picedit.ui;

import com.drarador.newyear.picedit.blendpic.R;

import java.util.Arrays;
import java.util.List;

public abstract class PicturePresets {

    /**
     * Pack 1 locks entries 4, 7 and 8 (indexes 3, 6 and 7); the other five are free.
     */
    public static final List pack1 = Arrays.asList(
            new PictureItem(R.drawable.pic1_1, false),
            new PictureItem(R.drawable.pic1_2, false),
            new PictureItem(R.drawable.pic1_3, false),
            new PictureItem(R.drawable.pic1_4, true),
            new PictureItem(R.drawable.pic1_5, false),
            new PictureItem(R.drawable.pic1_6, false),
            new PictureItem(R.drawable.pic1_7, true),
            new PictureItem(R.drawable.pic1_8, true)
    );

    /**
     * Pack 2 locks entries 3, 5, 7 and 8 (indexes 2, 4, 6 and 7), four of its eight.
     */
    public static final List pack2 = Arrays.asList(
            new PictureItem(R.drawable.pic2_1, false),
            new PictureItem(R.drawable.pic2_2, false),
            new PictureItem(R.drawable.pic2_3, true),
            new PictureItem(R.drawable.pic2_4, false),
            new PictureItem(R.drawable.pic2_5, true),
            new PictureItem(R.drawable.pic2_6, false),
            new PictureItem(R.drawable.pic2_7, true),
            new PictureItem(R.drawable.pic2_8, true)
    );

    /**
     * Pack 3 locks entries 3, 5 and 7 (indexes 2, 4 and 6), and the last entry stays free.
     */
    public static final List pack3 = Arrays.asList(
            new PictureItem(R.drawable.pic3_1, false),
            new PictureItem(R.drawable.pic3_2, false),
            new PictureItem(R.drawable.pic3_3, true),
            new PictureItem(R.drawable.pic3_4, false),
            new PictureItem(R.drawable.pic3_5, true),
            new PictureItem(R.drawable.pic3_6, false),
            new PictureItem(R.drawable.pic3_7, true),
            new PictureItem(R.drawable.pic3_8, false)
    );

    /**
     * Pack 4 locks entries 4, 5, 7 and 8 (indexes 3, 4, 6 and 7).
     */
    public static final List pack4 = Arrays.asList(
            new PictureItem(R.drawable.pic4_1, false),
            new PictureItem(R.drawable.pic4_2, false),
            new PictureItem(R.drawable.pic4_3, false),
            new PictureItem(R.drawable.pic4_4, true),
            new PictureItem(R.drawable.pic4_5, true),
            new PictureItem(R.drawable.pic4_6, false),
            new PictureItem(R.drawable.pic4_7, true),
            new PictureItem(R.drawable.pic4_8, true)
    );
}
