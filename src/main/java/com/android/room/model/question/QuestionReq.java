/*
 * Typed BaseRequest for QuestionParams that adds no members of its own.
 */
package com.android.room.model.question;

import com.android.room.net.BaseRequest;

public class QuestionReq extends BaseRequest<QuestionParams> {
}
