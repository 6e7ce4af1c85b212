/*
 * Runs fragment transactions for the app. It offers plain add, show, hide and replace helpers,
 * plus two animated switchers (switchFragment, and changeFregment with a View). Each animated
 * switcher plays a card-flip-out animation, swaps fragments when it ends, then plays a flip-in.
 * Shared static state links the calls: currentFragment is the target being switched to,
 * saveCurrentFragment is the one last shown, lastFragment is a request that arrived during an
 * animation, and isPlaying marks a running animation. Only the latest mid-animation request is
 * kept, and it runs as another cycle once flip-in ends. cleanData clears the fragment references.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralralio.qingpu.smarttools.R;

import java.util.List;

import library.base_ui.BaseDialogFeagment;
import library.base_ui.BaseFragment;
import library.utils.Static;

public final class FrgmentManageUtil {
    /**
     * A request queued while isPlaying is true. It is null when there is none, or when the request
     * matches the class that is already animating in.
     */
    private static Fragment lastFragment;
    private static Fragment currentFragment;
    /**
     * The fragment last committed as visible. It is used to hide the outgoing fragment and to skip
     * a switch to the same class.
     */
    private static Fragment saveCurrentFragment;


    /**
     * A single animator pair is shared by every caller and retargeted on each animated switch.
     * isPlaying keeps two animated switches from running at once.
     */
    private static AnimatorSet animatorSetOut = (AnimatorSet) AnimatorInflater.loadAnimator(Static.CONTEXT, R.animator.card_flip_left_out);
    private static AnimatorSet animatorSetIn = (AnimatorSet) AnimatorInflater.loadAnimator(Static.CONTEXT, R.animator.card_flip_left_in);

    /**
     * Becomes true when flip-out starts, and returns to false only when flip-in ends with nothing
     * queued.
     */
    private static boolean isPlaying = false;

    public static void showFragment(FragmentManager fm,Fragment fragment){
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fragment);
        ft.commit();
    }
    public static void hideFragment(FragmentManager fm,BaseFragment fragment){
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(fragment);
        ft.commit();
    }
    /**
     * An already added fragment gets onResume called directly instead of being added again. When
     * init is true, the add goes onto the back stack so that Back undoes it.
     */
    public static void addFragement(FragmentManager manager, BaseFragment baseFragment, int id, boolean init) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (baseFragment.isAdded()) {
            baseFragment.onResume();
        } else {
            transaction.add(id, baseFragment);
            if (init) {
                transaction.addToBackStack(null);
            }
        }
        transaction.show(baseFragment);
        transaction.commit();
    }
    /**
     * Any exception, such as an out-of-range showPosition, is printed and swallowed.
     */
    public static void addFragement(FragmentManager manager, List<BaseFragment> baseFragments, int showPosition, int id, boolean init) {
        try {
        FragmentTransaction transaction = manager.beginTransaction();
        if (baseFragments.get(showPosition).isAdded()) {
            baseFragments.get(showPosition).onResume();
        } else {
            // Removes the fragment in its own transaction before adding it again in the
            // transaction above.
            manager.beginTransaction().remove(baseFragments.get(showPosition)).commitAllowingStateLoss();
            transaction.add(id, baseFragments.get(showPosition));
            if (init) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        }
        showFragment(manager,baseFragments,showPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses one transaction per fragment. commitAllowingStateLoss permits calls after the state is
     * saved, at the cost of losing the change on restore.
     */
    public static void showFragment(FragmentManager manager, List<BaseFragment> baseFragments, int showPosition) {
        for (int i = 0; i < baseFragments.size(); i++) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (i == showPosition) {
                transaction.show(baseFragments.get(i)).commitAllowingStateLoss();
            } else {
                transaction.hide(baseFragments.get(i)).commitAllowingStateLoss();
            }
        }
    }


    public static void addFragement(FragmentManager manager, BaseFragment baseFragment, int id) {
        addFragement(manager, baseFragment, id,true);
    }

    /**
     * Replaces the container contents, tagging the fragment with its simple class name. It does
     * nothing when fm is null.
     */
    public static void changeFregment(FragmentManager fm, Fragment fragment, int id,boolean init) {
        if (fm != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(id, fragment, fragment.getClass().getSimpleName());
            if (init) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Swaps fragments with hide and show instead of replace, so the hidden fragments stay added.
     * When no animation is running, the request becomes currentFragment; during an animation it is
     * queued.
     */
    public static void switchFragment(FragmentManager fm, Fragment fragment, int id, boolean init, View view) {
        if (isPlaying) {
            // A newer request overwrites an older queued one.
            lastFragment = currentFragment != null && currentFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName()) ? null : fragment;
        } else {
            currentFragment = fragment;
        }
        // Fragments are compared by simple class name, so switching to another instance of the
        // class already shown does nothing.
        if (currentFragment != null && saveCurrentFragment != null && saveCurrentFragment.getClass().getSimpleName().equals(currentFragment.getClass().getSimpleName())) {
            return;
        }
        if (lastFragment != null && currentFragment != null && lastFragment.getClass().getSimpleName().equals(currentFragment.getClass().getSimpleName())) {
            return;
        }

        // A queued request stops here; the flip-in listener picks it up later.
        if (isPlaying) {
            return;
        }
        // A one-element array lets the anonymous listeners swap in a fresh transaction for a
        // queued cycle.
        FragmentTransaction[] transaction = {fm.beginTransaction()};
        if (view != null && !isPlaying) {
            isPlaying = true;
            animatorSetOut.setTarget(view);
            animatorSetIn.setTarget(view);
            // Listeners are added on each call and removed once flip-in ends idle, so they do not
            // pile up across switches.
            animatorSetOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (saveCurrentFragment != null) {
                        transaction[0].hide(saveCurrentFragment);
                    }
                    // On first use the fragment is added, tagged with its full class name; on
                    // later switches it is shown.
                    if (!currentFragment.isAdded()) {
                        transaction[0].add(id, currentFragment, currentFragment.getClass().getName());
                    } else {
                        transaction[0].show(currentFragment);
                    }
                    saveCurrentFragment = currentFragment;

                    transaction[0].commitAllowingStateLoss();
                    animatorSetIn.start();
                }
            });


            animatorSetIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // If a different fragment was queued, a new transaction is opened and flip-out
                    // restarts. The listeners stay attached, so the cycle repeats with the fm and
                    // id from the first call.
                    if (lastFragment != null && lastFragment != saveCurrentFragment) {

                        isPlaying = true;
                        currentFragment = lastFragment;
                        lastFragment = null;
                        transaction[0] = fm.beginTransaction();
                        animatorSetOut.start();
                    } else {
                        // When idle again, the listeners are dropped so that the next call
                        // registers its own listeners with its own fm and id.
                        isPlaying = false;
                        saveCurrentFragment = currentFragment;
                        animatorSetIn.removeAllListeners();
                        animatorSetOut.removeAllListeners();
                        lastFragment = null;
                        currentFragment = null;
                    }

                }
            });

            animatorSetOut.start();
        } else if (view == null) {
            if (saveCurrentFragment != null) {
                transaction[0].hide(saveCurrentFragment);
            }
            // Also checks fm.getFragments(), so a fragment already known to the manager is shown
            // rather than added.
            if (!currentFragment.isAdded() && !(fm.getFragments().contains(currentFragment))) {
                transaction[0].add(id, currentFragment, currentFragment.getClass().getName());
            } else {
                transaction[0].show(currentFragment);
            }
            transaction[0].commitAllowingStateLoss();
            saveCurrentFragment = fragment;
        }
    }

    /**
     * Uses the same queueing as switchFragment, but commits with replace, so the outgoing fragment
     * is removed from the container. The numbered Log.v markers show which branch ran.
     */
    public static void changeFregment(FragmentManager fm, Fragment fragment, int id, boolean init, View view) {
        if (isPlaying) {
            Log.v("changeFragment", "1" + isPlaying);
            lastFragment = currentFragment != null && currentFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName()) ? null : fragment;
        } else {
            Log.v("changeFragment", "2" + isPlaying);
            currentFragment = fragment;
        }
        // The same-class skip also requires the container to hold a fragment, so when the
        // container is empty the replace still runs.
        if (fm.findFragmentById(id) != null && currentFragment != null && saveCurrentFragment != null && saveCurrentFragment.getClass().getSimpleName().equals(currentFragment.getClass().getSimpleName())) {
            Log.v("changeFragment", "3" + isPlaying);
            return;
        }
        if (lastFragment != null && currentFragment != null && lastFragment.getClass().getSimpleName().equals(currentFragment.getClass().getSimpleName())) {
            Log.v("changeFragment", "3" + isPlaying);
            return;
        }

        if (isPlaying) {
            Log.v("changeFragment", "3" + isPlaying);
            return;
        }
        if (view != null && !isPlaying) {
            isPlaying = true;
            currentFragment.getView();
            animatorSetOut.setTarget(view);
            animatorSetIn.setTarget(view);
            animatorSetOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (fm != null) {
                        Log.v("changeFragment", "4" + isPlaying);
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        // Reads currentFragment when flip-out ends, so after a queued request has
                        // been promoted, that queued fragment is the one committed.
                        fragmentTransaction.replace(id, currentFragment, currentFragment.getClass().getSimpleName());
                        if (init) {
                            fragmentTransaction.addToBackStack(null);
                        }
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    animatorSetIn.start();
                }
            });


            animatorSetIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.v("changeFragment", "5" + isPlaying);
                    // This check compares by reference, unlike the class-name checks at the start
                    // of the method.
                    if (lastFragment != null && lastFragment != currentFragment) {
                        Log.v("changeFragment", "6" + isPlaying);
                        isPlaying = true;
                        currentFragment = lastFragment;
                        lastFragment = null;
                        animatorSetOut.start();
                    } else {
                        Log.v("changeFragment", "7" + isPlaying);
                        isPlaying = false;
                        saveCurrentFragment = currentFragment;
                        animatorSetIn.removeAllListeners();

                        animatorSetOut.removeAllListeners();
                        lastFragment = null;
                        currentFragment = null;
                    }

                }
            });
            animatorSetOut.start();
        } else if (view == null) {
            if (fm != null) {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(id, fragment, fragment.getClass().getSimpleName());
                if (init) {
                    fragmentTransaction.addToBackStack(null);
                }
                fragmentTransaction.commitAllowingStateLoss();
                saveCurrentFragment = fragment;
            }
        }
    }

    /**
     * Adds a fragment without a container and records it as saveCurrentFragment, so a later switch
     * to its class is skipped.
     */
    public static void changeFragment(FragmentManager fm, BaseDialogFeagment baseFragment, String tag) {
        saveCurrentFragment = baseFragment;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(baseFragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void changeFregment(FragmentManager fm, Fragment fragment, int id) {
        changeFregment(fm, fragment, id, true);
    }

    /**
     * Replaces without using the back stack, then checks the radio button at showPosition. That
     * child must be a RadioButton, and toggle never unchecks an already checked RadioButton.
     */
    public static void changeFregment2(FragmentManager fm, Fragment fragment, int id, RadioGroup radioGroup, int showPosition) {
        changeFregment(fm, fragment, id, false);
        ((RadioButton) radioGroup.getChildAt(showPosition)).toggle();
    }


    /**
     * Works like changeFragment above but accepts any Fragment. It is added without a container
     * view.
     */
    public static void changeDialogFragment(FragmentManager fm, Fragment fragment, String tag) {
        saveCurrentFragment = fragment;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. The pop runs
     * asynchronously.
     */
    public static void cleanStack(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * Clears only the fragment references. isPlaying and any attached animator listeners are left
     * as they are.
     */
    public static void cleanData() {
        currentFragment = null;
        saveCurrentFragment = null;
        lastFragment = null;
    }

}
