package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Stand-in for FadeInAnimator of the recyclerview-animators library: the support library's
 * DefaultItemAnimator already fades added rows in and removed rows out.
 */
public class FadeInAnimator extends DefaultItemAnimator {
}
