/*
 * Routes the DialogFragment lifecycle callbacks through short-named methods, so a subclass
 * overrides the short name instead of the framework one. Each framework override calls its short
 * method, and by default the short method calls the framework's super version. A subclass that
 * overrides a short method without calling the base one therefore also skips the framework's own
 * work. onStart first stores the dialog in B0, onCreate first stores the arguments in w, and
 * onViewCreated hands the view to E after super has run.
 */
package com.calrinia.ioslauncher.screen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

// DialogFragment under the shortened member names the sheets override and call; each hands on to the real one.
public abstract class DialogFragmentNames extends DialogFragment {
    public Dialog B0;
    public LayoutInflater d0;
    public Bundle w;
    public boolean W;

    public void C() { super.onStart(); }
    /**
     * B0 is set before C runs, so an override of C can use it; it is null when the fragment shows
     * no dialog.
     */
    @Override public void onStart() { B0 = getDialog(); C(); }
    public void E(View view) { }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); E(view); }
    public View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return super.onCreateView(inflater, container, savedInstanceState); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return u(inflater, container, savedInstanceState); }
    public void s(Context context) { super.onAttach(context); }
    @Override public void onAttach(Context context) { s(context); }
    public void x() { super.onDetach(); }
    @Override public void onDetach() { x(); }
    public void t(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
    /**
     * w is read before t runs, so an override of t sees the arguments, or null if none were set.
     */
    @Override public void onCreate(Bundle savedInstanceState) { w = getArguments(); t(savedInstanceState); }
    public void B(Bundle outState) { super.onSaveInstanceState(outState); }
    @Override public void onSaveInstanceState(Bundle outState) { B(outState); }
    public void v() { super.onDestroyView(); }
    @Override public void onDestroyView() { v(); }
    public LayoutInflater y(Bundle savedInstanceState) { return onGetLayoutInflater(savedInstanceState); }
    public Resources i() { return getResources(); }
    public String j(int resId) { return getString(resId); }
    /**
     * e() returns null when the fragment is not attached, whereas K and J throw
     * IllegalStateException instead.
     */
    public FragmentActivity e() { return getActivity(); }
    public Context K() { return requireContext(); }
    public FragmentActivity J() { return requireActivity(); }
    public void P(Intent intent) { startActivity(intent); }
    /**
     * With allowStateLoss true it uses dismissAllowingStateLoss, which may be called after the
     * state is saved. With false it uses dismiss, which throws at that point.
     */
    public void R(boolean allowStateLoss, boolean fromOnDismiss) { if (allowStateLoss) dismissAllowingStateLoss(); else dismiss(); }
    @SuppressWarnings("unchecked")
    public ActivityResultLauncher H(ActivityResultContract contract, ActivityResultCallback callback) { return registerForActivityResult(contract, callback); }
}
