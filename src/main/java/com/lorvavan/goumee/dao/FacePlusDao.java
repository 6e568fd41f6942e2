/*
 * Holds a request id, time used and an error message, all strings.
 */
package com.lorvavan.goumee.dao;

public class FacePlusDao extends BaseDao {

    public String request_id;
    public String time_used;
    public String error_message;

}
