package com.taltevo.android.comment;

/**
 * Marks a comment presenter that receives the results of the pickers it starts
 * (camera 1001, picture preview 1002) through onActivityResult.
 */
public interface CommentRequestCode {
}
