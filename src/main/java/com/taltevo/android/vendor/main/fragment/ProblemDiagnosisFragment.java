package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/** Problem diagnosis: the way to describe a problem and send the app's logs (ProblemLogUploadFragment). */
public class ProblemDiagnosisFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_problem_diagnosis, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.problem_diagnosis_log_upload);
        view.findViewById(R.id.button).setOnClickListener(v ->
                FragmentLaunch.launch(getContext(), ProblemLogUploadFragment.class.getName()));
    }
}
