package com.domain.bean;

/**
 * The answer to POST /plott/survey/add. No caller reads a field: a successful response is all
 * that counts.
 */
public class AsqResp {
}
