package com.taltevo.android.modual.category;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** The answer of ListCategoriesRequest. */
public class ListCategoriesRestResponse extends RestResponseBase {
    private List<CategoryDTO> response;

    public List<CategoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CategoryDTO> response) {
        this.response = response;
    }
}
