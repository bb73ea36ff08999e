package com.taltevo.customsp.rest.news;

public class BriefNewsDTO {
}
