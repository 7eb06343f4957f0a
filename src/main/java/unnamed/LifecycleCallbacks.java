/*
 * Declares fragment-style lifecycle steps for implementers to mirror: attach, creation, start and
 * resume, pause and stop, view and object destruction, then detach. onSaveInstanceState takes no
 * Bundle here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 描述：生命周期
 */
public abstract interface LifecycleCallbacks {

    void onAttach(Activity activity);
    void onCreate(Bundle savedInstanceState) ;
    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onActivityCreated(Bundle savedInstanceState) ;

    void onStart() ;
    void onResume() ;
    void onPause() ;
    void onStop();

    void onDestroyView() ;
    void onDestroy();

    void onDetach();

    void onSaveInstanceState() ;
}
