package com.taltevo.customsp.rest.rentalv2;

import java.util.List;

public class GetUserEvaluationsResponse {
    private List<EvaluationDTO> evaluations;
    private Integer nextPageAnchor;

    public List<EvaluationDTO> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(List<EvaluationDTO> evaluations) {
        this.evaluations = evaluations;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
