package com.taltevo.customsp.rest.rentalv2;

import java.util.List;

public class ListUserEvaluationsByResourceIdResponse {
    private List<EvaluationDTO> evaluations;
    private Integer totalNum;

    public List<EvaluationDTO> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(List<EvaluationDTO> evaluations) {
        this.evaluations = evaluations;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}
