/*
 * Maps a failed Retrofit response to an ApiException by HTTP status code. A JsonAdapter for
 * BadRequestInfos is built once in the static block, with NumberOrStringAdapter.instance,
 * ApiErrorInfoJsonReader.INSTANCE and an AdapterFactory registered, and fromResponse uses it only
 * for 400 bodies. Codes 401, 403, 404 and 408 return shared instances, 500 wraps error text in a
 * ServerError, and any other code yields an UnexpectedException carrying that code.
 */
package api.error;

import com.evrilin.common.data.NumberOrStringAdapter;
import com.evrilin.data.api.service.rest.error.ApiErrorInfoJsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.h0_2;
import com.squareup.moshi.j0_2;

import java.util.Objects;

import app.network.okhttp.d0_2;

import json.AdapterFactory;

import kotlin.Pair;

import retrofit2.Response;

import logging.LogForest;
import logging.LogTree;

import collections.ListUtils;

public abstract class ApiErrors {
    public static final JsonAdapter badRequestAdapter;

    static {
        h0_2 moshiBuilder = new h0_2();
        moshiBuilder.b(NumberOrStringAdapter.instance);
        moshiBuilder.b(ApiErrorInfoJsonReader.INSTANCE);
        moshiBuilder.a(new AdapterFactory());
        badRequestAdapter = new j0_2(moshiBuilder).a(BadRequestInfos.class);
    }

    public static final ApiException fromResponse(Response response) {
        int iCode = response.code();
        switch (iCode) {
            case 400: {
                d0_2 responseBodyErrorBody = response.errorBody();
                BadRequestInfo badRequestInfo = null;
                if (responseBodyErrorBody != null) {
                    Pair[] pairArr = new Pair[1];
                    // The body is read once into strH and reused for both the log entry and the
                    // parse.
                    String strH = responseBodyErrorBody.h();
                    LogTree logTree = LogForest.forest;
                    pairArr[0] = new Pair("errorBody", strH);
                    logTree.info("Raw bad request", pairArr);
                    // Any Throwable from parsing is logged and swallowed, so a malformed body
                    // still returns a BadRequest, just with a null info.
                    try {
                        BadRequestInfos badRequestInfos2 = (BadRequestInfos) badRequestAdapter.fromJson(strH);
                        if (badRequestInfos2 != null) {
                            badRequestInfo = (BadRequestInfo) ListUtils.firstOrNull(badRequestInfos2.infos);
                        }
                    } catch (Throwable th) {
                        LogForest.forest.warn(th, "Can't parse bad request", new Pair("errorBody", strH));
                    }
                }
                return new BadRequest(badRequestInfo);
            }
            case 401:
                return UnauthorizedException.instance;
            case 403:
                return ForbiddenException.instance;
            case 404:
                return NotFoundException.instance;
            case 408:
                return RequestTimeoutException.instance;
            case 500:
                d0_2 responseBodyErrorBody2 = response.errorBody();
                // Without an error body the status message is used instead; requireNonNull throws
                // if the chosen text is null.
                return new ServerError(Objects.requireNonNull(
                        responseBodyErrorBody2 != null ? responseBodyErrorBody2.h() : response.message()));
            default:
                // For example, a 502 lands here and becomes UnexpectedException(502).
                return new UnexpectedException(iCode);
        }
    }
}
