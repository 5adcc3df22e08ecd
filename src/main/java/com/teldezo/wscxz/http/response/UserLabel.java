package com.teldezo.wscxz.http.response;

import java.io.Serializable;

/**
 * A label of a user, listed in UserVo.userLabels; serializable because UserVo is. No caller reads
 * its contents.
 */
public class UserLabel implements Serializable {
}
