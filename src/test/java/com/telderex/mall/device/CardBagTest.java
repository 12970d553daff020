/*
 * Checks the stacked-card screen, which places ten cards in a FrameLayout with top margins so that
 * they overlap, and moves the cards with the scroll of its ScrollView. lp reads a card's
 * FrameLayout params, whose topMargin is its position. One test checks portrait spacing and the
 * following of the scroll; the other checks the end of the scroll in landscape.
 */
package com.telderex.mall.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.test.TestCardBagActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The stacked-card experiment. */
public class CardBagTest extends AppTest {

    private static FrameLayout.LayoutParams lp(FrameLayout cards, int i) {
        return (FrameLayout.LayoutParams) cards.getChildAt(i).getLayoutParams();
    }

    @Test
    public void cardBagStacksTenCardsThatFollowTheScroll() {
        TestCardBagActivity screen = Screens.start(new Intent(app, TestCardBagActivity.class));
        FrameLayout cards = (FrameLayout) screen.findViewById(R.id.fr_mycardbag_list);
        assertEquals(10, cards.getChildCount());
        assertTrue(cards.getChildAt(0) instanceof ImageView);
        // h is the card height, and the margins below are checked as multiples of it.
        int h = lp(cards, 1).height;
        assertTrue(h > 0);
        // cards overlap by half a card: 0, h, 1.5h, 2h ...
        assertEquals(0, lp(cards, 0).topMargin);
        // For example, with h = 200 the margins are 0, 200, 300 and 400 for cards 0 to 3.
        assertEquals(h, lp(cards, 1).topMargin);
        assertEquals(h * 2, lp(cards, 3).topMargin);

        ((ScrollView) screen.findViewById(R.id.scrollview_mycardbag)).scrollTo(0, h + 4);
        Screens.settle(300);
        // Scrolling to h + 4 leaves card 3 at 2h - 4; it has moved up by the 4 pixels scrolled
        // past h.
        assertEquals("the card under the scroll moves up with it", h * 2 - 4, lp(cards, 3).topMargin);
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheLastCardIsTheLastOneMovedAtTheEnd() {
        TestCardBagActivity screen = Screens.start(new Intent(app, TestCardBagActivity.class));
        FrameLayout cards = (FrameLayout) screen.findViewById(R.id.fr_mycardbag_list);
        int h = lp(cards, 1).height;
        ScrollView scroll = (ScrollView) screen.findViewById(R.id.scrollview_mycardbag);
        scroll.scrollTo(0, h * 5);
        Screens.settle(300);
        // Integer arithmetic gives 4.5 card heights, 900 for h = 200; the scroll must end past
        // that even if it stops short of the 5h asked for.
        assertTrue(scroll.getScrollY() + " of " + h, scroll.getScrollY() > h * 9 / 2);
        // Card 9 would sit well below 5h unmoved, so a margin under 5h shows it followed the
        // scroll.
        assertTrue("the last card moves up with the scroll", lp(cards, 9).topMargin < h * 5);
    }
}
