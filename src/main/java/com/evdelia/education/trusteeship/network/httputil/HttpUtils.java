/*
 * Builds the app's requests to its back end as static calls and runs them through one shared
 * RxJava pipeline. Most public methods fill an org.json JSONObject, encode its text with
 * EncryptUtils.encode and a fixed key string, and pass the result to a method of the Retrofit Api
 * proxy from getService. Some methods first wrap the encoded text as a multipart RequestBody
 * beside file parts. Each resulting Observable goes with the caller's BaseObserver into
 * setSubscriber, which makes the call on an io thread and delivers results on the Android main
 * thread. When a response carries code "400", setSubscriber logs in again with stored credentials,
 * saves the new session and resends the same request. A JSONException while building is printed
 * and swallowed; in most builders nothing is then sent and the observer gets no callback.
 */
package com.evdelia.education.trusteeship.network.httputil;

import android.text.TextUtils;
import android.util.Log;

import com.evdelia.education.trusteeship.business.account.LoginModel;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.network.retrofit.RetrofitHelper;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.EncryptUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http网络请求统一管理类---使用retrofit + rx
 */

public class HttpUtils {
    /**
     * Base URL that getService hands to RetrofitHelper on each call. It is public, static and not
     * final, so a value assigned at run time is used by every request built after the assignment,
     * because all requests here go through getService.
     */
    public static  String HOST_URL = "http://www.trustee-api.example/";

    //登录token过期错误码
    private static final String TOKEN_OUT_TIME = "400";
    private static final int URL_TYPE = 2;

    /**
     * 设置订阅 和 监听
     *
     * @param observable 上游
     * @param observer   下游
     */
    private static Disposable setSubscriber(Observable observable, BaseObserver observer) {
        // Connects a request Observable to the caller's BaseObserver. Wrapping the request in
        // Observable.just("").flatMap puts it inside a chain that retryWhen can resubscribe from
        // the top. subscribeOn(io) makes that subscription, and so the network call, happen on an
        // io thread. observeOn(mainThread) moves every later step, the token check included, onto
        // the main thread. The parameter is a raw Observable, so callers can pass any Api result;
        // the next flatMap treats each item as a BaseModel.
        Observable.just("").flatMap(new Function<Object, ObservableSource<BaseModel>>() {
            @Override
            public ObservableSource<BaseModel> apply(Object o) throws Exception {
                // Returns the same request Observable every time this function runs. When
                // retryWhen resubscribes the outer just(""), this function runs again and the
                // request Observable is subscribed again, which for a Retrofit Observable issues
                // the call again with the same encoded body built by the caller.
                return observable;
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseModel, ObservableSource<BaseModel>>() {
                    // Runs on the main thread because of the observeOn above. A response whose
                    // code equals TOKEN_OUT_TIME, the string "400", becomes a
                    // TokenExpiredException error so that retryWhen below can react to it. Any
                    // other code, for example "401", is not equal and goes unchanged to onNext,
                    // whether the server meant success or failure.
                    @Override
                    public ObservableSource<BaseModel> apply(BaseModel baseResponse) throws Exception {
                        //根据返回码判断token是否失效
                        if (TOKEN_OUT_TIME.equals(baseResponse.getCode())) {
                            return Observable.error(new TokenExpiredException());
                        } else {
                            return Observable.just(baseResponse);
                        }

                    }
                }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            // retryWhen receives the stream of upstream errors and maps each one to an inner
            // Observable. When that inner Observable emits an item, the whole chain above is
            // resubscribed and the request is sent again. When it errors, that error reaches the
            // observer's onError and the chain ends. While the re-login emits, the observer never
            // sees the TokenExpiredException itself, only the response of the resent request.
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Throwable throwable) throws Exception {
                        Observable<BaseModel<LoginModel>> observable1;
                        // Only the token error leads to a re-login. Network, parsing and all other
                        // errors go to the else branch and end the request with that same error,
                        // so they are never retried.
                        if (throwable instanceof TokenExpiredException) {
                            //取出用户名密码
                            String phoneNo=CommentConstant.getMobile();
                            // The credentials for the silent re-login come from CommentConstant,
                            // not from the failed request, and are put exactly as returned. A
                            // JSONException from put propagates out of this function because apply
                            // declares Exception; it becomes the error that ends the chain and
                            // reaches onError.
                            String password= CommentConstant.getPwd();
                            //再次用户登录 需要加密
                            JSONObject params = new JSONObject();
                            params.put("phoneNo", phoneNo);
                            params.put("password", password);

                            // Same encoding call and key as the public builders, so the login
                            // endpoint receives the body in the same form that login() produces
                            // for a user-driven login.
                            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");

                            // The re-login call has its own threading: the network call runs on io
                            // and doOnNext runs on the main thread. Whatever BaseModel<LoginModel>
                            // it emits is stored by doOnNext and then acts as the retry signal for
                            // retryWhen, which resends the original request with the refreshed
                            // session.
                            observable1=
                                    getService().login(json).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .unsubscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<BaseModel<LoginModel>>() {
                                        @Override
                                        public void accept(BaseModel<LoginModel> loginModelBaseModel) throws Exception {
                                            //保存数据
                                            LoginModel loginModel= loginModelBaseModel.getData();
                                            // Stores the new login in ConstantManager before the
                                            // original request is resent. getData() is used
                                            // directly. If the response carries null data,
                                            // getToken below throws, and that exception becomes an
                                            // error that reaches the observer instead of a retry.
                                            ConstantManager.getInstance().setLoginModel(loginModel);
                                            ConstantManager.getInstance().setIsLogin("yes");
                                            Map<String,String> map = new HashMap<>();
                                            // The map holds four entries that
                                            // SharedPreferencesUtils writes in one call. On this
                                            // path login_type is always written as "code" and
                                            // is_login as "yes", next to the token and user id
                                            // from the new LoginModel.
                                            map.put("token",loginModel.getToken());
                                            map.put("user_id",loginModel.getUserId());
                                            map.put("login_type","code");
                                            map.put("is_login","yes");
                                            new SharedPreferencesUtils<String>().putSharedPreferences(map);
                                        }
                                    });
                        } else {
                            // Passing the original throwable through Observable.error makes
                            // retryWhen end with that error, so the observer's onError sees
                            // exactly what the request failed with.
                            observable1 = Observable.error(throwable);
                        }
                        return observable1;

                    }

                });
            }
        }).subscribe(observer);
        // Returns the Disposable that BaseObserver keeps in its disposable field once subscribe
        // has run. Every builder in this file ignores this return value.
        return observer.disposable;
    }


    //====================================单一请求切换===============================
    private static Api getService() {
        // Creates an Api proxy from the Retrofit instance that RetrofitHelper supplies for
        // HOST_URL on each call, so every request reads the current HOST_URL value at the moment
        // it is built.
        return RetrofitHelper.getInstance().getRetrofit(HOST_URL).create(Api.class);
    }

    /**
     * 找回密码
     *
     * @param phoneNo
     * @param password
     * @param smsValidateCode
     * @param baseObserver
     */
    public static void appPaswRecovery(String phoneNo, String password, String smsValidateCode, BaseObserver baseObserver) {
        // Sends the phone number, the new password and the SMS code as one encoded JSON string.
        // Most builders below follow the same shape: params.toString() is encoded, and the
        // resulting String goes to the Api method. If any put throws JSONException, the catch only
        // prints it, setSubscriber is never reached, and the observer is never subscribed, so it
        // gets no callback at all.
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNo", phoneNo);
            params.put("password", password);
            params.put("validateCode", smsValidateCode);
            // EncryptUtils.encode takes the JSON text and a fixed key string, and its String
            // result is the whole request payload. The same call and key appear in every JSON
            // builder in this file, so a change to the key or the scheme has to be made at each
            // call site.
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().appPaswRecovery(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNo
     * @param type
     * @param baseObserver
     */
    public static void getValidateCodeByPhoneNo(String phoneNo, String type, BaseObserver baseObserver) {
        // type is passed through exactly as given. This method neither checks nor maps it, so the
        // accepted values are whatever the getValidateCodeByPhoneNo endpoint understands.
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNo", phoneNo);
            params.put("type", type);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getValidateCodeByPhoneNo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     *
     * @param phoneNo
     * @param password
     * @param smsValidateCode
     * @param baseObserver
     */
    public static void appRegister(String phoneNo, String password, String smsValidateCode, BaseObserver baseObserver) {
        // The body has the same three keys as appPaswRecovery (phoneNo, password, validateCode).
        // Only the target Api method tells a registration apart from a password reset.
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNo", phoneNo);
            params.put("password", password);
            params.put("validateCode", smsValidateCode);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().appRegister(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 密码登录
     *
     * @param phoneNo
     * @param password
     * @param baseObserver
     */
    public static void login(String phoneNo, String password, BaseObserver baseObserver) {
        // Builds the same body that the token-refresh path in setSubscriber builds from stored
        // credentials. This method saves nothing itself; the refresh path, by contrast, stores the
        // returned LoginModel in doOnNext.
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNo", phoneNo);
            params.put("password", password);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().login(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码登陆
     *
     * @param phoneNo
     * @param code
     * @param baseObserver
     */
    public static void loginByCode(String phoneNo, String code, BaseObserver baseObserver) {
        // Code login sends the SMS code under validateCode with no password key and targets
        // appLoginByValidateCode rather than login.
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNo", phoneNo);
            params.put("validateCode", code);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().appLoginByValidateCode(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the three strings straight to the Api method, with no JSON body and no EncryptUtils
     * encoding, unlike the builders around it. How they reach the server is set entirely by the
     * Api declaration.
     */
    public static void changeUserPw(String old_pwd, String user_id, String new_pwd, BaseObserver baseObserver) {
        setSubscriber(getService().changeUserPw(old_pwd, user_id, new_pwd), baseObserver);
    }

    /**
     * First use of the generic query shape most builders below share. metaCode is sent as given,
     * operation is one of selectone, selectmore, selectMore, selectmorehand, insert, updatemore or
     * deletemore, postfix is empty, isVirtual is set, and whereParamMap holds the filters. Here
     * the single filter is v_phone.
     */
    public static void getAllRoleInfo(String phone, BaseObserver baseObserver) {
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180124]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_phone", phone);

            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getAllRoleInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same metaCode as getAllRoleInfo, but with operation selectone and the filter v_user_id. The
     * filter value comes from CommentConstant.getUserId() at call time, so it reflects whoever is
     * stored as the current user when the request is built.
     */
    public static void executeSelectOne(BaseObserver baseObserver) {
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        String uid=CommentConstant.getUserId();
        try {
            params.put("metaCode", "tf_table[01][20180124]");
            params.put("operation", "selectone");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_user_id", uid);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().executeSelectOne(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty string as the only argument, with no JSON and no encoding.
     */
    public static void appMainPageInfo(BaseObserver baseObserver) {
        setSubscriber(getService().appMainPageInfo(""), baseObserver);
    }

    /**
     * 找到最近的学校
     *
     * @param latitude
     * @param longitude
     * @param baseObserver
     */
    public static void findNearbySchoolPosition(double latitude, double longitude, BaseObserver baseObserver) {
        // The coordinates become strings by concatenation with "", so Java's double formatting
        // decides the text. For example, 30.5 becomes "30.5", and a whole value such as 120.0
        // keeps its ".0".
        JSONObject params = new JSONObject();
        try {
            params.put("latitude", latitude + "");
            params.put("longitude", longitude + "");
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().findNearbySchoolPosition(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取托管班级
     *
     * @param schoolId
     * @param baseObserver
     */
    public static void getTruteeshipListBySchoolId(String schoolId, BaseObserver baseObserver) {
        // The body is a flat object holding only schoolId, not the metaCode/operation shape used
        // by the generic queries.
        JSONObject params = new JSONObject();
        try {
            params.put("schoolId", schoolId);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getTruteeshipListBySchoolId(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 是指详情
     *
     * @param trusteeshipId
     * @param baseObserver
     */
    public static void getTruteeshipListById(String trusteeshipId, BaseObserver baseObserver) {
        // Despite List in its name, the request uses selectone, with v_id set to the trusteeship
        // id in whereParamMap.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[34][20180122]");
            params.put("operation", "selectone");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_id", trusteeshipId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getTruteeshipListById(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //============================== 注册信息部分--start ===============


    /**
     * 通过学校名称查学校  模糊查询
     *
     * @param schoolName
     * @param baseObserver
     */
    public static void selectSchoolByName(String schoolName, BaseObserver baseObserver) {
        // Per the javadoc this is a fuzzy query, marked by the LIKE__ prefix on the v_name key.
        // The name is sent exactly as typed, and no wildcard characters are added here.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[31][20180122]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("LIKE__v_name", schoolName);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().selectSchoolByName(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询主要监护人
     *
     * @param baseObserver
     */
    public static void getFamilyInfo(BaseObserver baseObserver) {
        // Reads one record filtered by v_fid equal to the current user id. updateFamilyInfo uses
        // the same metaCode and the same filter key.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[29][20180122]");
            params.put("operation", "selectone");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_fid", CommentConstant.getUserId());
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getFamilyInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新主要监护人信息
     *
     * @param userName     真实用户名
     * @param address      住址
     * @param relationship 和孩子的关系
     * @param file         图片路径
     * @param baseObserver
     */
    public static void updateFamilyInfo(String userName, String address, String relationship, String file,
                                        BaseObserver baseObserver) {
        // Builds an updatemore request that selects rows by v_fid of the current user and changes
        // three fields. The encoded JSON is wrapped by RequestBodyUtils.getRequestBody so it can
        // go into both Api overloads, with or without a photo part.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject updateParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[29][20180122]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_fid", CommentConstant.getUserId());
            updateParamMap.put("v_name", userName);
            updateParamMap.put("v_address", address);
            updateParamMap.put("v_relationship", relationship);

            params.put("whereParamMap", whereParamMap);
            params.put("updateParamMap", updateParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            Log.i("info", ">>>" + file);
            // TextUtils.isEmpty treats both null and "" as no photo and picks the one-argument
            // overload. Any other value is handed to RequestBodyUtils.getMultipartBody under the
            // part name head_portrait, whether or not a file exists at that path.
            if (TextUtils.isEmpty(file)) {
                setSubscriber(getService().updateFamilyInfo(body), baseObserver);
            } else {
                MultipartBody.Part multipartBody = RequestBodyUtils.getMultipartBody(file, "head_portrait");
                setSubscriber(getService().updateFamilyInfo(body, multipartBody), baseObserver);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存填写完成的学生信息
     *
     * @param studentInfoMap
     * @param jobNumberUrl
     * @param baseObserver
     */
    public static void insertStudentInfo(Map<String, String> studentInfoMap, String jobNumberUrl,
                                         BaseObserver baseObserver) {
        // Inserts a student row. The parent link goes in whereParamMap as parentid, not inside the
        // insert map, and a failure of any kind is caught by the Exception handler below, so
        // nothing is sent.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[32][20180122]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            //家长id
            whereParamMap.put("parentid", CommentConstant.getUserId());

            // The new row id is a random UUID with its four dashes removed: 36 characters minus 4
            // dashes leaves a 32-character hex string.
            insertParamMap.put("v_fid", UUID.randomUUID().toString().replace("-", ""));
            // Blank defaults are put first so that the loop below can overwrite any of them. A key
            // in studentInfoMap that matches one of these replaces the empty string, and any other
            // key is added as a new field.
            insertParamMap.put("v_no", "");
            insertParamMap.put("v_nation", "");// 学生民族
            insertParamMap.put("v_enrollment_time", "");//入学时间
            insertParamMap.put("v_studenttype", "");//学生类型
            insertParamMap.put("v_schooling", "");//学制
            insertParamMap.put("v_nationality", "");//国籍
            insertParamMap.put("v_native_place", "");//籍贯
            insertParamMap.put("v_id_type", "");//证件类型
            insertParamMap.put("v_identity_number", "");//证件号码
            insertParamMap.put("v_political", "");//政治面貌
            insertParamMap.put("v_health", "");//身体状况
            insertParamMap.put("v_address", "");//家庭住址
            insertParamMap.put("v_home_phone", "");//家庭电话
            insertParamMap.put("v_head_portrait", "");



            // Because JSONObject.put replaces, a caller value always wins over a default. A null
            // value in the map makes getBytes throw NullPointerException, which the catch
            // (Exception) swallows, so that request is never sent.
            Set<String> keys = studentInfoMap.keySet();
            for (String key : keys) {
                String value = studentInfoMap.get(key);
                // Encodes with the platform default charset and decodes as UTF-8. On Android the
                // default charset is UTF-8, so the text comes back unchanged. The constructor's
                // checked UnsupportedEncodingException is why this method catches Exception
                // instead of JSONException.
                insertParamMap.put(key, new String(value.getBytes(), "utf-8"));
            }

            params.put("insertParamMap", insertParamMap);
            params.put("whereParamMap", whereParamMap);
            // The jobcard part is built unconditionally from jobNumberUrl under the part name
            // v_jobcard_pic. Its handling of a null or absent path is left to RequestBodyUtils,
            // and any exception it throws lands in the catch below.
            MultipartBody.Part multipartBody = RequestBodyUtils.getMultipartBody(jobNumberUrl, "v_jobcard_pic");
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            setSubscriber(getService().insertStudentInfo(body, multipartBody), baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据fid 拿到学生信息
     *
     * @param childId      学生fid
     * @param baseObserver
     */
    public static void getStudentfoById(String childId, BaseObserver baseObserver) {
        // Reads one student row by v_fid, the same key that insertStudentInfo fills with its
        // generated id and that updateStudentInfo and deleteStudentInfo filter on.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[32][20180122]");
            params.put("operation", "selectone");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_fid", childId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getStudentfoById(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors insertStudentInfo with operation updatemore. The row is chosen by v_fid in
     * whereParamMap, and the field map goes out under updateParamMap even though the local
     * variable is named insertParamMap. No v_fid is put into the field map, so the id changes only
     * if studentInfoMap itself supplies one.
     */
    public static void updateStudentInfo(String fid, Map<String, String> studentInfoMap, String jobNumberUrl,
                                         BaseObserver baseObserver) {
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[32][20180122]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            //学生id
            whereParamMap.put("v_fid", fid);


            // Every update resets these fields to empty unless studentInfoMap carries a value for
            // them, because the defaults are put before the caller's map is copied in.
            insertParamMap.put("v_no", "");
            insertParamMap.put("v_nation", "");// 学生民族
            insertParamMap.put("v_enrollment_time", "");//入学时间
            insertParamMap.put("v_studenttype", "");//学生类型
            insertParamMap.put("v_schooling", "");//学制
            insertParamMap.put("v_nationality", "");//国籍
            insertParamMap.put("v_native_place", "");//籍贯
            insertParamMap.put("v_id_type", "");//证件类型
            insertParamMap.put("v_identity_number", "");//证件号码
            insertParamMap.put("v_political", "");//政治面貌
            insertParamMap.put("v_health", "");//身体状况
            insertParamMap.put("v_address", "");//家庭住址
            insertParamMap.put("v_home_phone", "");//家庭电话
            insertParamMap.put("v_head_portrait", "");
            Set<String> keys = studentInfoMap.keySet();
            for (String key : keys) {
                String value = studentInfoMap.get(key);
                insertParamMap.put(key, new String(value.getBytes(), "utf-8"));
            }

            // new File(null) throws NullPointerException, which is caught below, so a null
            // jobNumberUrl sends nothing. An empty string or a path with no file behind it takes
            // the else branch.
            File file = new File(jobNumberUrl);

            params.put("updateParamMap", insertParamMap);
            params.put("whereParamMap", whereParamMap);
            MultipartBody.Part multipartBody;
            if (file.exists()) {
                multipartBody = RequestBodyUtils.getMultipartBody(jobNumberUrl, "v_jobcard_pic");
            } else {
                // When no file exists at the path, an empty form field with the same part name
                // v_jobcard_pic is sent instead, so the multipart request always contains that
                // part.
                multipartBody = MultipartBody.Part.createFormData("v_jobcard_pic", "");
            }
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            setSubscriber(getService().updateStudentInfo(body, multipartBody), baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除孩子的信息
     *
     * @param childId      孩子的fid
     * @param baseObserver
     */
    public static void deleteStudentInfo(String childId, BaseObserver baseObserver) {
        // deletemore keyed only by v_fid. A null childId leaves whereParamMap empty, because
        // JSONObject.put with a null value removes the key instead of storing it.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[32][20180122]");
            params.put("operation", "deletemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_fid", childId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().deleteStudentInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入其他的家的信息
     */
    public static void insertOtherFamilyInfo(String parentId, String parentName, String relationShip, String phoneNo,
                                             String isGuardians, String jobType, String address, BaseObserver baseObserver) {
        // The caller supplies the new row's v_fid as parentId; it is not generated here. v_pid
        // links the member to the current user, whom the inline comment calls the main guardian.
        // Columns without a parameter are sent as empty strings.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[29][20180122]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", "true");

            insertParamMap.put("v_fid", parentId);
            insertParamMap.put("v_name", parentName);//家长姓名
            insertParamMap.put("v_sex", "");
            insertParamMap.put("v_nation", "");
            insertParamMap.put("v_birth_date", "");
            insertParamMap.put("v_relationship", relationShip);//关系
            insertParamMap.put("v_phoneno", phoneNo);//手机号
            insertParamMap.put("v_ismaster_guardians", isGuardians);//是否是监护人
            insertParamMap.put("v_email", "");//邮件
            insertParamMap.put("v_jobtype", jobType);//职业类型
            insertParamMap.put("v_address", address);//地址
            insertParamMap.put("v_pid", CommentConstant.getUserId());//主要监护人ID
            insertParamMap.put("v_head_portrait", "");

            params.put("insertParamMap", insertParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().insertOtherFamilyInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新老的数据
     */
    public static void updateOtherFamilyInfo(String parentId, String parentName, String relationShip, String phoneNo,
                                             String isGuardians, String jobType, String address, BaseObserver baseObserver) {
        // Same field set as insertOtherFamilyInfo, without v_fid and v_pid, and the row is picked
        // by v_fid equal to parentId. v_sex, v_nation, v_birth_date, v_email and v_head_portrait
        // are set to empty on every update.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject updateParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[29][20180122]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            //修改数据的id
            whereParamMap.put("v_fid", parentId);
            params.put("whereParamMap", whereParamMap);

            updateParamMap.put("v_name", parentName);//家长姓名
            updateParamMap.put("v_sex", "");
            updateParamMap.put("v_nation", "");
            updateParamMap.put("v_birth_date", "");
            updateParamMap.put("v_relationship", relationShip);//关系
            updateParamMap.put("v_phoneno", phoneNo);//手机号
            updateParamMap.put("v_ismaster_guardians", isGuardians);//是否是监护人
            updateParamMap.put("v_email", "");//邮件
            updateParamMap.put("v_jobtype", jobType);//职业类型
            updateParamMap.put("v_address", address);//地址
            updateParamMap.put("v_head_portrait", "");
            params.put("updateParamMap", updateParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().updateOtherFamilyInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除家庭成员
     *
     * @param id
     * @param parentId
     * @param baseObserver
     */
    public static void deleteOtherFamilyInfo(String id, String parentId, BaseObserver baseObserver) {
        // Uses a different metaCode from the insert and update calls for family members, and sends
        // both filters, v_family_id and v_family_pid, together in one whereParamMap.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180226]");
            params.put("operation", "deletemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_family_id", id);
            whereParamMap.put("v_family_pid", parentId);
            params.put("whereParamMap", whereParamMap);


            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().deleteOtherFamilyInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据type找字典
     *
     * @param dictType
     * @param baseObserver
     */
    public static void getDictByType(String dictType, BaseObserver baseObserver) {
        // The operation is spelled selectMore with a capital M, unlike the selectmore used
        // elsewhere, and the server receives it as written. The dictionary type goes in
        // whereParamMap as dict_type.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "");
            params.put("operation", "selectMore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("dict_type", dictType);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getDictByType(json), baseObserver);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取学校的列表
     */
    public static void getSchoolList(BaseObserver baseObserver) {
        // Same metaCode and operation as selectSchoolByName, but params gets no whereParamMap key,
        // so the request carries no filter at all.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[31][20180122]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getSchoolList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


//=============================================支付部分==============================================

    /**
     * 创建支付宝订单
     *
     * @param classId      班级id
     * @param type         订单类型  1.充值，2.购买服务 3.赠送， 4.延时 5.续报
     * @param userId       下单用户
     * @param childType    发生消费类型  0 家庭     1 学生
     * @param childId      家庭或者学生ID
     * @param amount       交易金额
     * @param state        交易状态
     * @param trusteeshipId 是指ID
     * @param objectList   购买商品的集合
     * @param baseObserver
     */
    public static void createOrder(String classId, String type, String userId, String childType, String childId, String amount, String state,
                                   String trusteeshipId, JSONArray objectList,String integralTicketId, BaseObserver baseObserver) {
        // Builds a flat order object rather than the metaCode shape. type, consumption_type and
        // state are passed through as strings; the javadoc lists type values 1 to 5 and
        // consumption types 0 or 1. goodsList is put as the JSONArray itself, so it nests as an
        // array in the JSON text, and a null list simply removes the key.
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("order_userid", userId);//订单用户
            params.put("consumption_type", childType);//消费类型
            params.put("consumption_userid", childId);//消费人员ID
            params.put("class_id", classId);//班级id
            params.put("amount", amount);//金额
            params.put("state", state);//状态
            params.put("trusteeship_id", trusteeshipId);//是指id
            params.put("goodsList", objectList);

            // integralticket_id is added only when StringUtils.isStringNotEmpty accepts the ticket
            // id. Otherwise the key is absent from the body rather than sent empty.
            if(StringUtils.isStringNotEmpty(integralTicketId)){
                params.put("integralticket_id", integralTicketId);//抵用券/积分券
            }

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().createOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建微信订单
     *
     * @param classId        班级id
     * @param type           订单类型  1.充值，2.购买服务 3.赠送， 4.延时 5.续报
     * @param userId         下单用户
     * @param childType      发生消费类型  0 家庭     1 学生
     * @param childId        家庭或者学生ID
     * @param amount         交易金额
     * @param state          交易状态
     * @param trusteeshipId  是指ID
     * @param objectList     购买商品的集合
     * @param integralTicketId 积分券ID
     * @param baseObserver
     */
    public static void createWxOrder(String classId, String type, String userId,
                                     String childType, String childId, String amount,
                                     String state, String trusteeshipId, JSONArray objectList,
                                     String integralTicketId, BaseObserver baseObserver) {
        // Field for field the same body as createOrder, optional ticket rule included. Only the
        // Api method, createWxOrder, differs, so choosing between the two decides which order
        // endpoint runs.
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("order_userid", userId);//订单用户
            params.put("consumption_type", childType);//消费类型
            params.put("consumption_userid", childId);//消费人员ID
            params.put("class_id", classId);//班级id
            params.put("amount", amount);//金额
            params.put("state", state);//状态
            params.put("trusteeship_id", trusteeshipId);//是指id
            params.put("goodsList", objectList);

            if(StringUtils.isStringNotEmpty(integralTicketId)){
                params.put("integralticket_id", integralTicketId);//抵用券/积分券
            }

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().createWxOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取购买的商品信息
     *
     * @param dictType     商品类型
     * @param baseObserver
     */
    public static void selectMore(String dictType, BaseObserver baseObserver) {
        // Sends the same body on every call: a fixed metaCode, operation selectmore, and no
        // whereParamMap key.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[03][20180131]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().selectMore(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给是指增加了积分商品信息
     *
     * @param trusteeshipId 是指id
     * @param baseObserver
     */
    public static void selectPointGoodsList(String trusteeshipId, BaseObserver baseObserver) {
        // Shares the selectMore Api method with the method above but sends a different body:
        // metaCode getTrusteeshipGoodList with selectmorehand and a trusteeship_id filter.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getTrusteeshipGoodList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("trusteeship_id", trusteeshipId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().selectMore(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某个是指的课程列表
     *
     * @param vId
     * @param trusteeshipId
     * @param baseObserver
     */
    public static void selectClassMore(String vId, String trusteeshipId, BaseObserver baseObserver) {
        // v_id is added only when TextUtils.isEmpty rejects vId, so null or "" drops that filter
        // and leaves only v_trusteeshipid and v_state. v_state is always fixed to "1".
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[27][20180122]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            if (!TextUtils.isEmpty(vId)) {
                whereParamMap.put("v_id", vId);
            }
            whereParamMap.put("v_trusteeshipid", trusteeshipId);
            whereParamMap.put("v_state", "1");
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().selectClassMore(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取孩子的列表
     *
     * @param familyid     家庭id
     * @param baseObserver
     */
    public static void getChildrenInfo(String familyid, BaseObserver baseObserver) {
        // Filters by familyid with selectmorehand. In this file selectmorehand appears only with
        // metaCodes that are not of the tf_table form.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "family_student_table[20180111][001]");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("familyid", familyid);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getChildrenInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 考勤查看
     *
     * @param startTime
     * @param endTime
     * @param baseObserver
     */
    public static void getSignRecord(String startTime, String endTime, BaseObserver baseObserver) {
        // Range query on v_signtime: the LEFT_EQUAL__ and RIGHT_EQUAL__ key prefixes put startTime
        // and endTime on the two bounds, and both strings are sent as given. signStuByTeacher
        // writes this column as yyyyMMddHHmmss text.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject selectColumnMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[77][20180122]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("LEFT_EQUAL__v_signtime", startTime);
            whereParamMap.put("RIGHT_EQUAL__v_signtime", endTime);

            // selectColumnMap lists eight column names as keys, each with an empty string as its
            // value, and goes into params next to the where filter.
            selectColumnMap.put("v_id", "");
            selectColumnMap.put("v_trusteeshipid", "");
            selectColumnMap.put("v_classid", "");
            selectColumnMap.put("v_studentid", "");
            selectColumnMap.put("v_signtime", "");
            selectColumnMap.put("v_teacherid", "");
            selectColumnMap.put("v_type", "");
            selectColumnMap.put("v_trusteeshiptype", "");

            params.put("selectColumnMap", selectColumnMap);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getSignRecord(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据老师id查学生
     *
     * @param baseObserver
     */
    public static void getTeacherClassStu(String teacherId, BaseObserver baseObserver) {
        // teacherid takes either a head teacher or a subject teacher id, per the inline comment.
        // getTeacherClass uses the same key name for the current user.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getStudentByTeacherId");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            //班主任id或者任课老师id
            whereParamMap.put("teacherid", teacherId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getTeacherClassStu(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据班级id获取学生列表
     *
     * @param classId      班级id
     * @param baseObserver
     */
    public static void getStuListByClass(String classId, BaseObserver baseObserver) {
        // isVirtual is a JSON boolean true here, while many builders send the string "true".
        // JSONObject.toString writes the two differently: true versus "true".
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getStudentByClassId[20180203][001]");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            whereParamMap.put("classid", classId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getStuListByClass(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单列表
     *
     * @param baseObserver
     */
    public static void selectMoreOrder(String pageIndex, BaseObserver baseObserver) {
        // Paged list: isPage with pageIndex as given and pageSize "10", plus isOrder with an
        // orders map. Both paging values are strings, so page 2 goes out as "2" rather than as a
        // number.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            //分页部分
            params.put("metaCode", "getOrdersListByUid[20180203][001]");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            // isOrder and isPage are JSON booleans while pageIndex and pageSize are strings.
            // toString writes the mix as, for example, "isPage":true next to "pageIndex":"1".
            params.put("isOrder", true);
            params.put("isPage", true);
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");
            //用户的userid
            whereParamMap.put("orderUserId", CommentConstant.getUserId());
            params.put("whereParamMap", whereParamMap);
            // The orders map pairs a column name with false. Every orders map in this file uses
            // false as its value.
            orderParamMap.put("orderdate", false);
            params.put("orders", orderParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().selectMoreOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 主页获取信息 new 内部自动判断 角色
     *
     * @param userType     用户类型
     * @param baseObserver
     */
    public static void getUserMain(String userType, BaseObserver baseObserver) {
        // Builds the home page request for the current user, who is the receive_userid filter.
        // userType selects both the metaCode and the endpoint in two separate steps.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            // "0" selects the family metaCode. Every other value, including "1", "2" and unknown
            // ones, gets the tf_table metaCode.
            if ("0".equals(userType)) {
                params.put("metaCode", "appFamilyMainPageInfo");
            } else {
                params.put("metaCode", "tf_table[46][20180122]");
            }
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("receive_userid", CommentConstant.getUserId());
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            //老师
            if ("1".equals(userType)) {
                // Endpoint dispatch is a separate chain of checks from the metaCode choice above.
                // "1" and "2" share a body and differ only in the Api method. Any other userType,
                // null included, builds and encodes the body but calls no endpoint, so the
                // observer is never notified.
                setSubscriber(getService().getTeacherMain(json), baseObserver);
            }
            //班级管理员 督导
            else if ("2".equals(userType)) {
                setSubscriber(getService().getSuperviseMain(json), baseObserver);
            }
            //家长
            else if ("0".equals(userType)) {
                setSubscriber(getService().getFamilyMain(json), baseObserver);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据未完成/完成拿到任务列表
     *
     * @param isComplete   是否是完成的任务
     * @param pageIndex    页码数
     * @param baseObserver
     */
    public static void getTaskList(boolean isComplete, String pageIndex, BaseObserver baseObserver) {
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            // isComplete chooses the metaCode here and the Api method below, and the two choices
            // are kept in step. true gives getTaskComplete sent to getTaskToComplete; false gives
            // getTaskNotComplete sent to getTaskList.
            String metaCode = "getTaskNotComplete";
            if (isComplete) {
                metaCode = "getTaskComplete";
            }
            //用户的userid
            whereParamMap.put("receive_useid", CommentConstant.getUserId());
            params.put("metaCode", metaCode);
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("distribution_date", false);
            params.put("orders", orderParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");


            //完成
            if (isComplete) {
                setSubscriber(getService().getTaskToComplete(json), baseObserver);
            }
            //未完成
            else {
                setSubscriber(getService().getTaskList(json), baseObserver);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认完成任务
     *
     * @param taskId       任务id
     * @param baseObserver
     */
    public static void finishTask(String taskId, BaseObserver baseObserver) {
        // updatemore limited to rows that match both the task id and the current user as receiver,
        // setting v_state to "2".
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject updateParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[86][20180122]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("v_taskid", taskId);
            whereParamMap.put("receive_useid", CommentConstant.getUserId());
            params.put("whereParamMap", whereParamMap);
            updateParamMap.put("v_state", "2");
            params.put("updateParamMap", updateParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().finishTask(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 签到
     *
     * @param stuIds               学生的id集合
     * @param type                 签到 签离权限
     * @param trusteeshipId         是指ID
     * @param classId              班级的ID
     * @param trusteeshiptype      课程类型
     * @param currentSignLeavetype 签到签离的判断
     * @param baseObserver
     */
    public static void signStuByTeacher(String stuIds, String type, String trusteeshipId, String classId,
                                        String trusteeshiptype, String currentSignLeavetype, String filePath, BaseObserver baseObserver) {
        // Inserts a sign record for the given student id string. v_signtime is stamped with the
        // current time from CommonUtils.getDate in yyyyMMddHHmmss form, a 14-digit value running
        // from year to second, and v_signCard_user_id is the current user.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[77][20180122]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", true);
            insertParamMap.put("v_trusteeshipid", trusteeshipId);
            insertParamMap.put("v_classid", classId);
            insertParamMap.put("v_studentid", stuIds);
            insertParamMap.put("v_signtime", CommonUtils.getDate("yyyyMMddHHmmss"));
            insertParamMap.put("v_signCard_user_id", CommentConstant.getUserId());
            insertParamMap.put("v_type", type);
            insertParamMap.put("v_trusteeshiptype", trusteeshiptype);
            insertParamMap.put("v_signCard_user_type", currentSignLeavetype);
            params.put("insertParamMap", insertParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");

            //无照片签离
            if (filePath == null) {
                // Only null counts as no photo, and the encoded body goes to delaySignOutByTeacher
                // as plain text. An empty string is not null, so it still takes the multipart
                // branch below and is passed to getMultipartBody under signPic.
                setSubscriber(getService().delaySignOutByTeacher(json), baseObserver);
            }
            //有照片
            else {
                // With a photo, the encoded JSON is wrapped as a RequestBody and sent to
                // signStuByTeacher together with the picture part named signPic.
                RequestBody requestBody = RequestBodyUtils.getRequestBody(json);
                MultipartBody.Part multipartBody = RequestBodyUtils.getMultipartBody(filePath, "signPic");
                setSubscriber(getService().signStuByTeacher(requestBody, multipartBody), baseObserver);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 家长老师给学生延时签离
     *
     * @param stuIds               学生id集合
     * @param endTime              选择延时签离的时间
     * @param currentMealWeak      是否选择餐务
     * @param baseObserver
     */
    public static void delaySignOutByTeacher(String stuIds, String endTime, String currentMealWeak, BaseObserver baseObserver) {
        // Inserts a delay sign-out record whose v_parentid is the current user. v_signtype is
        // fixed to "2", and v_ismeal passes currentMealWeak through, 1 or 0 per the inline
        // comment. Every money field goes out as "0" and every bookkeeping field as an empty
        // string.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[41][20180122]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", true);
            //签到记录id
            insertParamMap.put("v_id", CommonUtils.get32UUID());
            //老師id
            insertParamMap.put("v_parentid", CommentConstant.getUserId());
            insertParamMap.put("v_signtype", "2");
            //延时时间
            insertParamMap.put("v_delaytime", endTime);
            //预计签离时间
            insertParamMap.put("v_estimate_time", "");
            //预计金额
            insertParamMap.put("v_estimate_amount", "0");
            //是否餐务  是1 否0
            insertParamMap.put("v_ismeal", currentMealWeak);
            //餐务项目
            insertParamMap.put("v_mealitem", "");
            //预计餐务
            insertParamMap.put("v_estimate_meals", "0");
            //订单状态
            insertParamMap.put("v_state", "");
            //延时金额
            insertParamMap.put("v_amount", "0");
            //餐费
            insertParamMap.put("v_meals", "0");
            //最终费用
            insertParamMap.put("v_total_cost", "0");
            //费用结算
            insertParamMap.put("v_issettlement", "");
            //签到卡号
            insertParamMap.put("v_signcardid", "");
            //订单id
            insertParamMap.put("v_orderid", "");

            //学生id
            insertParamMap.put("v_studentid", stuIds);
            params.put("insertParamMap", insertParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().delaySignOutByTeacher(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取每日食谱
     *
     * @param role 0家长 1老师
     * @param baseObserver
     */
    public static void getDayCookList(int role, String pageIndex, BaseObserver baseObserver) {
        // Paged dish list, ten per page, ordered by release_time. role selects the filter: 0 uses
        // the selected student's class id, 1 uses the current user as the releasing teacher, and
        // any other int adds no filter and leaves whereParamMap empty. The two ifs are
        // independent, but a single int can satisfy at most one of them.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getDailyDishByTeacherID");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");

            // 家长端 查询当前class_id的日食谱  老师端 查询自己发布的日食谱
            if (role == 0) {
                // CommentConstant.getSelectStudentClassId is read when the request is built, so
                // the list follows whichever student is selected at that moment.
                whereParamMap.put("class_id", CommentConstant.getSelectStudentClassId());
            }
            if (role == 1) {
                whereParamMap.put("release_teacher_id", CommentConstant.getUserId());
            }
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("release_time", false);
            params.put("orders", orderParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getDayCookList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加每日食谱
     *
     * @param content      内容
     * @param classId      班级id
     * @param filePaths       照片Path
     * @param baseObserver
     */
    public static void addDayCookBook(String content, String classId, String[] filePaths, BaseObserver baseObserver) {
        // Inserts a daily dish post with a fresh id, the current user as releasing teacher and the
        // current time as yyyy-MM-dd HH:mm:ss text, then sends it as multipart.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180306]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", "true");

            insertParamMap.put("v_id", CommonUtils.get32UUID());
            //班级id
            insertParamMap.put("v_class_id", classId);
            //老师id
            insertParamMap.put("v_release_teacher_id", CommentConstant.getUserId());
            //发布日期
            insertParamMap.put("v_release_time", CommonUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            //发布内容
            insertParamMap.put("v_release_content", content);
            params.put("insertParamMap", insertParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            // The array overload of getMultipartBody returns one list of parts built from
            // filePaths under the part name dailydish_pic, and the list is sent next to the JSON
            // body.
            List<MultipartBody.Part> multipartBodies = RequestBodyUtils.getMultipartBody(filePaths, "dailydish_pic");
            setSubscriber(getService().addDayCookBook(body, multipartBodies), baseObserver);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某个托管的周菜单
     *
     * @param trusteeshipid
     * @param baseObserver
     */
    public static void getWeekCook(String trusteeshipid, BaseObserver baseObserver) {
        // v_biztype is fixed to "3", which the inline comment marks as the trusteeship type, and
        // v_bizid carries the trusteeship id. The Api method called is getWeekCookBook.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[65][20180122]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", true);
            //查询托管类型的
            whereParamMap.put("v_biztype", "3");
            //托管的id
            whereParamMap.put("v_bizid", trusteeshipid);

            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getWeekCookBook(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某个学生的家庭作业列表
     *
     * @param studentId    学生ID
     * @param pageIndex    第几页
     * @param baseObserver
     */
    public static void getHomeWorkList(String studentId, String pageIndex, BaseObserver baseObserver) {
        // Paged by studentid, ten per page, with an orders map on record_date.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getDailyHomeworkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //学生id
            whereParamMap.put("studentid", studentId);
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("record_date", false);
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getHomeWorkList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某个学生的家庭作业列表-new
     *
     * @param studentId    学生ID
     * @param pageIndex    第几页
     * @param baseObserver
     */
    public static void getHomeWorkListNew(String studentId, String pageIndex, BaseObserver baseObserver) {
        // Builds a body identical to getHomeWorkList, metaCode included. Only the Api method,
        // getHomeWorkListNew, differs.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getDailyHomeworkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //学生id
            whereParamMap.put("studentid", studentId);
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("record_date", false);
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getHomeWorkListNew(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取某个学生的错题记录列表
     *
     * @param studentId    学生ID
     * @param pageIndex    第几页
     * @param baseObserver
     */
    public static void getWrongRecordList(String studentId, String pageIndex, BaseObserver baseObserver) {
        // Uses getErrorHomeworkList filtered by student_id with user_type fixed to "1".
        // getHomeWorkScoreList uses the same metaCode but chooses user_type from its arguments.
        // The student key here is student_id, while the plain homework lists use studentid.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getErrorHomeworkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //学生id
            whereParamMap.put("student_id", studentId);
            whereParamMap.put("user_type", "1");
            params.put("whereParamMap", whereParamMap);

            orderParamMap.put("record_date", false);
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getWrongRecordList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 家长完成作业上传
     *
     * @param classId         班级id
     * @param studentId       学生id
     * @param minutes         完成时长
     * @param familyRemark    家长备注
     * @param lacktStr        未完成原因 4 道题没写完
     * @param isFinish        是否完成作业
     * @param pictureFilePath 未完成作业 图片地址
     * @param baseObserver
     */
    public static void addHomeWork(String classId, String studentId, String minutes, String familyRemark, String lacktStr,
                                   boolean isFinish, String[] pictureFilePath, BaseObserver baseObserver) {
        // Single-record homework upload. v_iscompletion maps isFinish true to "1" and false to
        // "0", v_techerid is the current user, and v_record_date is yyyy-MM-dd HH:mm:ss text. The
        // pictures travel as parts named completeHomework_pic.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[35][20180122]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", "true");

            // A fresh row id is generated on every call, so two calls with the same arguments send
            // two different ids.
            insertParamMap.put("v_id", CommonUtils.get32UUID());
            insertParamMap.put("v_studentid", studentId);
            insertParamMap.put("v_trusteeshipid", "");
            insertParamMap.put("v_classid", classId);
            insertParamMap.put("v_techerid", CommentConstant.getUserId());
            //发布时间
            insertParamMap.put("v_record_date", CommonUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            insertParamMap.put("v_subjects", "");
            //是否是 完成
            insertParamMap.put("v_iscompletion", isFinish ? "1" : "0");
            //完成时长
            insertParamMap.put("v_homework_time", minutes);
            //家长备注
            insertParamMap.put("v_comment", familyRemark);
            //未完成类型 1 作业未写完   2 今日无家庭作业
            insertParamMap.put("v_incomplete_type", "");
            //未完成原因
            insertParamMap.put("v_incomplete_desc", lacktStr);
            params.put("insertParamMap", insertParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            List<MultipartBody.Part> multipartBodies = RequestBodyUtils.getMultipartBody(pictureFilePath, "completeHomework_pic");
            setSubscriber(getService().addHomeWork(body, multipartBodies), baseObserver);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 家长完成作业上传--new
     *
     * @param classId              班级id
     * @param studentId            学生id
     * @param cminutes             语文完成时长
     * @param cfamilyRemark        语文家长备注
     * @param clacktStr            语文未完成原因 4 道题没写完
     * @param cisFinish            语文是否完成作业
     * @param mminutes             数学完成时长
     * @param mfamilyRemark        数学家长备注
     * @param mlacktStr            数学未完成原因 4 道题没写完
     * @param misFinish            数学是否完成作业
     * @param eminutes             英语完成时长
     * @param efamilyRemark        英语家长备注
     * @param elacktStr            英语未完成原因 4 道题没写完
     * @param eisFinish            英语是否完成作业
     * @param chinesePictureFiles  语文未完成作业 图片地址
     * @param mathPictureFiles     数学未完成作业 图片地址
     * @param englishPictureFiles  英未完成作业 图片地址
     * @param hasChinese           是否有
     * @param hasMath
     * @param hasEnglish
     * @param baseObserver
     */
    public static void addHomeWorkNew(String classId, String studentId, String cminutes, String cfamilyRemark, String clacktStr, boolean cisFinish,
                                      String mminutes, String mfamilyRemark, String mlacktStr, boolean misFinish,
                                      String eminutes, String efamilyRemark, String elacktStr, boolean eisFinish,
                                      String[] chinesePictureFiles, String[] mathPictureFiles, String[] englishPictureFiles,
                                      boolean hasChinese, boolean hasMath, boolean hasEnglish, BaseObserver baseObserver) {
        // Builds one homeworkdetail array instead of the metaCode shape; the top-level fields
        // identify the student, the class and the current user. Each subject flagged by
        // hasChinese, hasMath or hasEnglish adds one object, in that fixed order, with subjects
        // "1", "2" or "3". Example: hasChinese false, hasMath true and hasEnglish true give two
        // entries, subjects "2" then "3".
        JSONObject params = new JSONObject();
        JSONArray homeworkdetailMap = new JSONArray();
        JSONObject chineseParam = new JSONObject();
        JSONObject mathParam = new JSONObject();
        JSONObject englishParam = new JSONObject();
        try {
            params.put("postfix", "");
            params.put("isVirtual", "true");
            params.put("v_studentid", studentId);
            params.put("v_trusteeshipid", "");
            params.put("v_classid", classId);
            params.put("v_techerid", CommentConstant.getUserId());
            if (hasChinese) {
                //语文
                chineseParam.put("subjects", "1");
                // Each subject maps its finished flag the same way: true becomes "1", false
                // becomes "0".
                chineseParam.put("iscompletion", cisFinish ? "1" : "0");//是否全部写完
                //完成时长
                chineseParam.put("homework_time", cminutes);
                //家长备注
                chineseParam.put("comment", cfamilyRemark);
                //未完成类型 1 作业未写完   2 今日无家庭作业
                chineseParam.put("incomplete_type", "");
                //未完成原因
                chineseParam.put("incomplete_desc", clacktStr);
                homeworkdetailMap.put(chineseParam);
            }

            if (hasMath) {
                //数学
                mathParam.put("subjects", "2");
                mathParam.put("iscompletion", misFinish ? "1" : "0");//是否全部写完
                //完成时长
                mathParam.put("homework_time", mminutes);
                //家长备注
                mathParam.put("comment", mfamilyRemark);
                //未完成类型 1 作业未写完   2 今日无家庭作业
                mathParam.put("incomplete_type", "");
                //未完成原因
                mathParam.put("incomplete_desc", mlacktStr);
                homeworkdetailMap.put(mathParam);
            }

            if (hasEnglish) {
                //英语
                englishParam.put("subjects", "3");
                englishParam.put("iscompletion", eisFinish ? "1" : "0");//是否全部写完
                //完成时长
                englishParam.put("homework_time", eminutes);
                //家长备注
                englishParam.put("comment", efamilyRemark);
                //未完成类型 1 作业未写完   2 今日无家庭作业
                englishParam.put("incomplete_type", "");
                //未完成原因
                englishParam.put("incomplete_desc", elacktStr);
                homeworkdetailMap.put(englishParam);
            }

            // homeworkdetail goes in as the JSONArray itself. With all three has flags false it is
            // an empty array, and only the top-level fields describe the request.
            params.put("homeworkdetail", homeworkdetailMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            // All three picture lists are built and sent whatever the has flags say. The part
            // names end in 1, 2 and 3, in the same order as the subjects codes.
            List<MultipartBody.Part> chineseBodies = RequestBodyUtils.getMultipartBody(chinesePictureFiles, "completeHomework_pic1");
            List<MultipartBody.Part> mathBodies = RequestBodyUtils.getMultipartBody(mathPictureFiles, "completeHomework_pic2");
            List<MultipartBody.Part> englishBodies = RequestBodyUtils.getMultipartBody(englishPictureFiles, "completeHomework_pic3");
            setSubscriber(getService().addHomeWorkNew(body, chineseBodies, mathBodies, englishBodies), baseObserver);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某老师下所有班级的列表
     *
     * @param baseObserver
     */
    public static void getTeacherClass(BaseObserver baseObserver) {
        // Filters by the current user as teacherid, state "1", and teacher_type from
        // CommentConstant.getUserType. The inline comment ties teacher_type to head teacher versus
        // subject teacher.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getClassByTeacherId[20180203][001]");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", "true");

            whereParamMap.put("teacherid", CommentConstant.getUserId());

            whereParamMap.put("state", "1");
            //班主任还是任课
            whereParamMap.put("teacher_type", CommentConstant.getUserType());
            params.put("whereParamMap", whereParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getTeacherClass(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发布错题
     *
     * @param classId          班级id
     * @param studentId        学生id
     * @param errorCounts      错误个数
     * @param chineseRemark    语文备注
     * @param mathRemark       数学备注
     * @param englishRemark    英语备注
     * @param chineseFile      图片
     * @param mathFile         图片
     * @param englishFile      图片
     * @param baseObserver
     */
    public static void addErrorHomeWork(String classId, String studentId, String errorCounts, String chineseRemark,
                                        String mathRemark, String englishRemark, String[] chineseFile,
                                        String[] mathFile, String[] englishFile, BaseObserver baseObserver) {
        // Records errors for all three subjects at once. v_subjects is the fixed list "1,2,3",
        // each subject has its own remark key ending in the matching digit, and v_user_type is
        // "1".
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180308]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", true);

            insertParamMap.put("v_id", CommonUtils.get32UUID());
            insertParamMap.put("v_student_id", studentId);
            insertParamMap.put("v_classid", classId);
            insertParamMap.put("v_record_user_id", CommentConstant.getUserId());
            //用户类型
            insertParamMap.put("v_user_type", "1");
            insertParamMap.put("v_record_date", CommonUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            //科目
            insertParamMap.put("v_subjects", "1,2,3");
            //答错道数
            insertParamMap.put("v_error_count", errorCounts);
            //语文备注
            insertParamMap.put("subjects_remark_1", chineseRemark);
            //数学备注
            insertParamMap.put("subjects_remark_2", mathRemark);
            //英语备注
            insertParamMap.put("subjects_remark_3", englishRemark);
            params.put("insertParamMap", insertParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");

            RequestBody body = RequestBodyUtils.getRequestBody(json);
            // The three picture lists use the part names errorHomework_pic_1 to
            // errorHomework_pic_3. saveHomeWorkScore reuses these names and the same metaCode, but
            // with v_user_type "0".
            List<MultipartBody.Part> chineseFiles = RequestBodyUtils.getMultipartBody(chineseFile, "errorHomework_pic_1");
            List<MultipartBody.Part> mathFiles = RequestBodyUtils.getMultipartBody(mathFile, "errorHomework_pic_2");
            List<MultipartBody.Part> englishFiles = RequestBodyUtils.getMultipartBody(englishFile, "errorHomework_pic_3");
            setSubscriber(getService().saveErrorHomework(body, chineseFiles, mathFiles, englishFiles), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取报名列表
     *
     * @param classId      班级id
     * @param baseObserver
     */
    public static void getEnrollList(String classId, BaseObserver baseObserver) {
        // Filters enrollment audits by classid only, with no paging.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getOrderAuditList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            whereParamMap.put("classid", classId);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getEnrollList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取报名详情  不需要那个就传为""
     *
     * @param id           用户id
     * @param orderid      订单id
     * @param baseObserver
     */
    public static void getEnrollDetail(String id, String orderid, BaseObserver baseObserver) {
        // Both fid and orderid are always put; per the javadoc, pass "" for the one not needed. A
        // null instead removes that key, because JSONObject.put with null deletes the mapping.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getAudit_detailsByStudenId");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            whereParamMap.put("fid", id);
            whereParamMap.put("orderid", orderid);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getEnrollDetail(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理报名信息
     *
     * @param id           报名id
     * @param orderId      报名用户订单id
     * @param classId      班级id
     * @param studentId    学生id
     * @param isPass       是否通过
     * @param baseObserver
     */
    public static void handleEnroll(String id, String orderId, String classId, String studentId, boolean isPass, BaseObserver baseObserver) {
        // Updates the order row matched by v_id equal to orderId, classid, and a studentId key
        // filled from id. v_state becomes "6" when isPass is true and "5" otherwise, the pass and
        // reject codes in the state list of the inline comment.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject updateParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180131]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", true);

            whereParamMap.put("v_id", orderId);
            whereParamMap.put("classid", classId);
            whereParamMap.put("studentId", id);
            params.put("whereParamMap", whereParamMap);

            //订单状态:0生成订单、1支付成功、2支付失败、3申请退款、4已退款、5学校拒绝、6学校通过
            updateParamMap.put("v_state", isPass ? "6" : "5");
            params.put("updateParamMap", updateParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().handleEnroll(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取最新消息
     *
     * @param receive_userid
     * @param pageIndex
     * @param baseObserver
     */
    public static void getNewsList(boolean isNews, String pageIndex, String receive_userid, BaseObserver baseObserver) {
        // isNews picks one of two opposite filters on v_instanceurl; the key prefix carries the
        // condition. true adds IS_NULL__v_instanceurl and false adds IS_NOT_NULL__v_instanceurl,
        // so the two settings ask for complementary sets of the user's records. The list is paged
        // at ten per page.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getNewsOrDealtList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
            // 最新判断
            if (isNews) {
                whereParamMap.put("IS_NULL__v_instanceurl", "");
            } else {
                //已办判断
                whereParamMap.put("IS_NOT_NULL__v_instanceurl", "");
            }

            //当前用户id
            whereParamMap.put("receive_userid", receive_userid);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getNewsList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取我的钱包
     *
     * @param pageIndex
     * @param baseObserver
     */
    public static void getMyWallet(String pageIndex, BaseObserver baseObserver) {
        // Flat paging body with pageIndex and pageSize "10". Unlike most builders, the encoding
        // and the call sit outside the try, so after a JSONException the request still goes out,
        // carrying whatever fields were put before the failure.
        JSONObject params = new JSONObject();
        try {
            //每页数据
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
        setSubscriber(getService().getMyWallet(json), baseObserver);
    }


    /**
     * 获取未使用的抵用券
     *
     * @param pageIndex
     * @param baseObserver
     */
    public static void getNoUserTicket(String pageIndex, BaseObserver baseObserver) {
        // Same body and same try placement as getMyWallet, sent to getNoUserTicket.
        JSONObject params = new JSONObject();

        try {
            //每页数据
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
        setSubscriber(getService().getNoUserTicket(json), baseObserver);
    }


    /**
     * /获取已使用的抵用券或者过期的抵用券
     *
     * @param pageIndex
     * @param baseObserver
     */
    public static void getUsedTicketList(String pageIndex, BaseObserver baseObserver) {
        // Same body and same try placement as getMyWallet, sent to the getUsedTicket Api method.
        JSONObject params = new JSONObject();

        try {
            //每页数据
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
        setSubscriber(getService().getUsedTicket(json), baseObserver);
    }


    /**
     * 督导获取待点评列表
     *
     * @param pageIndex
     * @param baseObserver
     */
    public static void getSuperviseReviewList(String pageIndex, BaseObserver baseObserver) {
        // Paged at ten per page, filtered by the current user as userid, with an orders map on
        // reviewTime.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getTeacherReviewList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
            whereParamMap.put("userid", CommentConstant.getUserId());
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("reviewTime", false);
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getSuperviseReviewList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建账户充值订单 type 1
     */
    public static void createRechargeAliOrder(String amount, BaseObserver baseObserver) {
        // A recharge order sends only type "1" and money. The amount string is passed exactly as
        // given; this method neither parses it nor checks its range.
        JSONObject params = new JSONObject();

        try {
            params.put("type", "1");
            params.put("money", amount);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().createRechargeAliOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信创建账户充值订单 type 1
     *
     * @param amount
     * @param baseObserver
     */
    public static void createRechargeWxOrder(String amount, BaseObserver baseObserver) {
        // Identical body to createRechargeAliOrder; only the Api method differs.
        JSONObject params = new JSONObject();

        try {
            params.put("type", "1");
            params.put("money", amount);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().createRechargeWxOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 家长评论某个是指
     *
     * @param trusteeshipid 是指id
     * @param content       评价
     * @param grade         评分
     * @param baseObserver
     */
    public static void evaluateOrder(String trusteeshipid, String content, String orderId, String grade, BaseObserver baseObserver) {
        // Inserts a comment row with a fresh id, the current user as commenter and v_createtime as
        // yyyyMMddHHmmss text. grade goes into v_fraction unchanged, and orderId links the comment
        // to its order.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180123]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", true);
            insertParamMap.put("v_id", CommonUtils.get32UUID());
            insertParamMap.put("v_trusteeshipid", trusteeshipid);
            insertParamMap.put("v_comment_userid", CommentConstant.getUserId());
            insertParamMap.put("v_content", content);
            insertParamMap.put("v_createtime", CommonUtils.getDate("yyyyMMddHHmmss"));
            insertParamMap.put("v_fraction", grade);
            insertParamMap.put("v_orderid", orderId);

            params.put("insertParamMap", insertParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().evaluateOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 意见反馈
     *
     * @param content      反馈内容
     * @param baseObserver
     */
    public static void feedBack(String content, BaseObserver baseObserver) {
        // Inserts a feedback row with a fresh id, the current user as creator, the time as
        // yyyy-MM-dd HH:mm:ss text and v_state fixed to "3".
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180225]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", true);
            insertParamMap.put("v_id", CommonUtils.get32UUID());
            insertParamMap.put("v_content", content);
            insertParamMap.put("v_create_id", CommentConstant.getUserId());
            insertParamMap.put("v_create_time", CommonUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            insertParamMap.put("v_state", "3");
            params.put("insertParamMap", insertParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().evaluateOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 老师 通过id查寻信息
     *
     * @param baseObserver
     */
    public static void getTeacherInfoById(BaseObserver baseObserver) {
        // selectone by v_fid equal to the current user. updateTeacherInfo writes through the same
        // metaCode and the same filter.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[33][20180122]");
            params.put("operation", "selectone");
            params.put("postfix", "");
            params.put("isVirtual", true);
            whereParamMap.put("v_fid", CommentConstant.getUserId());
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getTeacherInfoById(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新老师信息
     *
     * @param userName     用户名
     * @param sex
     * @param work         工作类型
     * @param contact      联系方式
     * @param workTime     xxxx-xx-xx格式 工作开始的时间
     * @param schoolName   学校名
     * @param degree       学历
     * @param oath         誓言
     * @param file
     * @param isNurture    是否师资培训
     * @param isCertificate
     * @param baseObserver
     */
    public static void updateTeacherInfo(String userName, String sex, String work, String contact, String workTime,
                                         String schoolName, String degree, String oath, String file, String isNurture, String isCertificate, BaseObserver baseObserver) {
        // Updates the current teacher's row. Fields without a parameter, such as v_idcard,
        // v_address and v_qq, are set to empty strings on every call.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject updateParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[33][20180122]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            //老师id
            whereParamMap.put("v_fid", CommentConstant.getUserId());

            updateParamMap.put("v_name", userName);
            updateParamMap.put("v_sex", sex);
            updateParamMap.put("v_idcard", "");
            updateParamMap.put("v_nationality", "");// 国籍
            updateParamMap.put("v_native_place", "");//籍贯
            updateParamMap.put("v_address", "");//家庭住址
            updateParamMap.put("v_university", schoolName);//学校
            // v_age is put as the integer 0, so it is written as a JSON number, unlike the string
            // fields around it.
            updateParamMap.put("v_age", 0);//年龄
            updateParamMap.put("v_working_hours", "");//工作经历
            updateParamMap.put("v_entry_time", workTime);//入职时间
            updateParamMap.put("v_title", work);//职称
            updateParamMap.put("v_healthy", "");//健康
            updateParamMap.put("v_phoneno", contact);//联系电话
            updateParamMap.put("v_qq", "");//qq
            updateParamMap.put("v_email", "");//邮箱地址
            updateParamMap.put("v_degree", degree);//学历
            updateParamMap.put("v_oath", oath);//宣誓
            if (StringUtils.isStringNotEmpty(file)) {
                updateParamMap.put("v_head_portrait", "");//头像
            }
            updateParamMap.put("v_isNurture", isNurture);//是否师资培训
            updateParamMap.put("v_isCertificate", isCertificate);//是否有证书

            params.put("whereParamMap", whereParamMap);
            params.put("updateParamMap", updateParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            // Same photo rule as updateFamilyInfo: a null or empty file picks the body-only
            // overload; otherwise the picture goes as part head_portrait.
            if (TextUtils.isEmpty(file)) {
                setSubscriber(getService().updateTeacherInfo(body), baseObserver);
            } else {
                MultipartBody.Part multipartBody = RequestBodyUtils.getMultipartBody(file, "head_portrait");
                setSubscriber(getService().updateTeacherInfo(body, multipartBody), baseObserver);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 家长老师查询签到签离信息
     *
     * @param startDate
     * @param endDate
     * @param studentId
     * @param baseObserver
     */
    public static void getSignOutDateListInfo(String startDate, String endDate, String studentId, int teacherVisibleFlag, BaseObserver baseObserver) {
        // Same LEFT_EQUAL__ and RIGHT_EQUAL__ bound keys as getSignRecord, plus a student filter.
        // teacherVisibleFlag is converted with + "", so 1 becomes "1"; the inline comment lists 0,
        // 1 and 2.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[77][20180122]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", true);
            //大于起始时间
            whereParamMap.put("LEFT_EQUAL__v_signtime", startDate);
            //小于结束时间
            whereParamMap.put("RIGHT_EQUAL__v_signtime", endDate);
            whereParamMap.put("v_studentid", studentId);
            //签到签离老师家长判断
            //0 家长  1老师签到 2 由督导授予的老师点评权限
            whereParamMap.put("v_signCard_user_type", teacherVisibleFlag + "");

            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getSignOutDateListInfo(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 督导发布学校作业
     *
     * @param classId
     * @param stuId
     * @param familyId
     * @param desc
     * @param filePath
     * @param baseObserver
     */
    public static void uploadSchoolHomework(String classId, String stuId, String familyId, String desc, String[] filePath, BaseObserver baseObserver) {
        // Inserts with yyyyMMddHHmmss time, unlike addHomeWork's yyyy-MM-dd HH:mm:ss. The familyId
        // argument fills v_family_id, which the inline comment labels the supervisor id. The
        // pictures go as parts named schoolHomework_pic.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180320]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", "true");
            insertParamMap.put("v_id", CommonUtils.get32UUID());
            //学生id
            insertParamMap.put("v_studentid", stuId);
            //班级id
            insertParamMap.put("v_classid", classId);
            //督导id
            insertParamMap.put("v_family_id", familyId);
            // 发布时间
            insertParamMap.put("v_record_date", CommonUtils.getDate("yyyyMMddHHmmss"));
            // 发布描述
            insertParamMap.put("v_comment", desc);
            params.put("insertParamMap", insertParamMap);
            //上传文件
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            RequestBody body = RequestBodyUtils.getRequestBody(json);
            List<MultipartBody.Part> multipartBodies = RequestBodyUtils.getMultipartBody(filePath, "schoolHomework_pic");
            setSubscriber(getService().uploadSchoolHomework(body, multipartBodies), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取某个学生的学校布置作业列表
     *
     * @param studentId    学生ID
     * @param pageIndex    第几页
     * @param baseObserver
     */
    public static void getSchoolHomeWorkList(String studentId, String pageIndex, BaseObserver baseObserver) {
        // Paged by studentid, ten per page, with an orders map on shw_record_date.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getSchoolHomeworkByStudentID");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //学生id
            whereParamMap.put("studentid", studentId);
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("shw_record_date", false);
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getSchoolHomeworkList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 全体家长将学生作业评分发布
     *
     * @param classId            班级id
     * @param studentId          学生id
     * @param errorCounts        错误个数
     * @param score              分数
     * @param chineseFile        图片
     * @param mathFile           图片
     * @param englishFile        图片
     * @param baseObserver
     */
    public static void saveHomeWorkScore(String classId, String studentId, String errorCounts, String score, String[] chineseFile,
                                         String[] mathFile, String[] englishFile, BaseObserver baseObserver) {
        // Same metaCode, picture part names and subjects list as addErrorHomeWork, but v_user_type
        // is "0" and a single v_score field takes the place of the three subject remarks.
        JSONObject params = new JSONObject();
        JSONObject insertParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180308]");
            params.put("operation", "insert");
            params.put("postfix", "");
            params.put("isVirtual", true);

            insertParamMap.put("v_id", CommonUtils.get32UUID());
            insertParamMap.put("v_student_id", studentId);
            insertParamMap.put("v_classid", classId);
            insertParamMap.put("v_record_user_id", CommentConstant.getUserId());
            //用户类型
            insertParamMap.put("v_user_type", "0");
            insertParamMap.put("v_record_date", CommonUtils.getDate("yyyy-MM-dd HH:mm:ss"));
            //科目
            insertParamMap.put("v_subjects", "1,2,3");
            //答错道数
            insertParamMap.put("v_error_count", errorCounts);
            //分数
            insertParamMap.put("v_score", score);
            params.put("insertParamMap", insertParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");

            RequestBody body = RequestBodyUtils.getRequestBody(json);
            List<MultipartBody.Part> chineseFiles = RequestBodyUtils.getMultipartBody(chineseFile, "errorHomework_pic_1");
            List<MultipartBody.Part> mathFiles = RequestBodyUtils.getMultipartBody(mathFile, "errorHomework_pic_2");
            List<MultipartBody.Part> englishFiles = RequestBodyUtils.getMultipartBody(englishFile, "errorHomework_pic_3");
            setSubscriber(getService().saveHomeWorkScore(body, chineseFiles, mathFiles, englishFiles), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取家长端作业评分列表
     *
     * @param studentId
     * @param classId
     * @param userType        发表作业身份 0 家长 1老师
     * @param isShowParent    是否展示家长的评分
     * @param pageIndex
     * @param baseObserver
     */
    public static void getHomeWorkScoreList(String studentId, String classId, int userType, boolean isShowParent, String pageIndex, BaseObserver baseObserver) {
        // Makes two choices from userType. The id filter is classid when userType is 1 and
        // student_id otherwise. user_type is "0" when userType is 1 or isShowParent is true, and
        // "1" in all other cases. Example: userType 0 with isShowParent false sends student_id and
        // "1"; userType 0 with true sends student_id and "0"; userType 1 sends classid and "0".
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getErrorHomeworkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //督导查询
            if (userType == 1) {
                //班级id
                whereParamMap.put("classid", classId);
            } else {
                //学生id
                whereParamMap.put("student_id", studentId);
            }
            /**
             * 督导端扩大查询
             * 家长查询子状态   0 家长  1 家长+老师
             * 督导查询子状态   0 家长
             */
            if (userType == 1 || isShowParent) {
                whereParamMap.put("user_type", "0");
            } else {
                whereParamMap.put("user_type", "1");
            }
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("record_date", false);
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getHomeWorkScoreList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询某个是指的详细支费信息
     *
     * @param trusteeshipid 真值之id
     * @param baseObserver
     */
    public static void getCostByTrusteeshipid(String trusteeshipid, BaseObserver baseObserver) {
        // selectmore filtered only by v_trusteeshipid, with no paging or ordering.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180324]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", true);

            whereParamMap.put("v_trusteeshipid", trusteeshipid);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getCostByTrusteeshipid(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付宝支付创建订单-延时收费(目前是按天收取)
     *
     * @param usdMoney       金额
     * @param userId         用户id
     * @param studentId      学生id
     * @param trusteeshipId  是指ID
     * @param baseObserver
     */
    public static void createDelayedAlipayOrder(String usdMoney, String userId, String studentId,
                                                String trusteeshipId,String classId, boolean isMealStr, String timeStatmp, BaseObserver baseObserver) {
        // Fixed values: type "4", listed as delay in the order type list, consumption_type "1",
        // listed as student, and state "1". isMealStr becomes "1" or "0", and timeStatmp is sent
        // unchanged as estimate_time.
        JSONObject params = new JSONObject();
        try {
            params.put("type", "4");
            params.put("order_userid", userId);
            params.put("consumption_type", "1");
            params.put("consumption_userid", studentId);
            params.put("amount", usdMoney);
            //状态
            params.put("state", "1");
            //是指id
            params.put("trusteeship_id", trusteeshipId);
            //班级
            params.put("class_id", classId);
            //是否餐务
            params.put("ismeal", isMealStr ? "1":"0");
            //选择的时间
            params.put("estimate_time", timeStatmp);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().delayedAlipayPayCreateOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信支付创建订单-延时收费(目前是按天收取)
     *
     * @param usdMoney       金额
     * @param userId         用户id
     * @param studentId      学生id
     * @param trusteeshipId  是指ID
     * @param baseObserver
     */
    public static void createDelayedWxPayOrder(String usdMoney,String userId,
                                                String studentId, String trusteeshipId, String classId,
                                                boolean isMealStr, String timeStatmp, BaseObserver baseObserver) {
        // Same body as createDelayedAlipayOrder; only the Api method differs.
        JSONObject params = new JSONObject();
        try {
            params.put("type", "4");
            params.put("order_userid", userId);
            params.put("consumption_type", "1");
            params.put("consumption_userid", studentId);
            params.put("amount", usdMoney);
            //状态
            params.put("state", "1");
            //是指id
            params.put("trusteeship_id", trusteeshipId);
            //班级
            params.put("class_id", classId);
            //是否餐务
            params.put("ismeal", isMealStr ? "1":"0");
            //选择的时间
            params.put("estimate_time", timeStatmp);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().delayedWxPayCreateOrder(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取光荣榜
     * @param schoolId 学校id
     * @param currentMonth 当前月份
     * @param baseObserver
     */
    public static void getMonthStarList(String schoolId, String currentMonth, BaseObserver baseObserver) {
        // Filters by schoolid and which_month. getGloryWallList uses the same metaCode, filtered
        // by student instead of school.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getMonthStarkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual",true);

            whereParamMap.put("schoolid", schoolId);
            whereParamMap.put("which_month", currentMonth);
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getMonthStart(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取个人的光荣榜
     * @param studentId 学生id
     * @param currentMonth 当前月份  传null 返回全部
     * @param baseObserver
     */
    public static void getGloryWallList(String studentId, String currentMonth, BaseObserver baseObserver) {
        // which_month is added only when StringUtils.isStringNotEmpty accepts currentMonth. With
        // null or an empty string only studentid filters, which per the javadoc returns every
        // month.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getMonthStarkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual",true);

            whereParamMap.put("studentid", studentId);
            if(StringUtils.isStringNotEmpty(currentMonth)){
                whereParamMap.put("which_month", currentMonth);
            }
            params.put("whereParamMap", whereParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getGloryWallList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * /创建购买返利券订单
     * @param classId      注意是孩子所在的班级id
     * @param type       订单类型  1.充值，2.购买服务 3.赠送， 4.延时 5.续报
     * @param userId       下单用户
     * @param childType    发生消费类型  0 家庭     1 学生
     * @param childId      家庭或者学生ID
     * @param amount       交易金额
     * @param state        交易状态
     * @param trusteeshipId 是指ID
     * @param isMeal       是否餐务
     * @param estimate_time 预计签离时间
     * @param objectList   购买商品的集合
     * @param baseObserver
     */
    public static void createOrderByWallet(String classId, String type, String userId,
                                           String childType, String childId, String amount,
                                           String state, String trusteeshipId, String isMeal,
                                           String estimate_time,JSONArray objectList,
                                           String integralTicketId, BaseObserver baseObserver) {
        // Like createOrder, with ismeal and estimate_time added. goodsList is put only when
        // objectList is not null, and integralticket_id only for a non-empty ticket id.
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("order_userid", userId);//订单用户
            params.put("consumption_type", childType);//消费类型
            params.put("consumption_userid", childId);//消费人员ID
            params.put("class_id", classId);//班级id
            params.put("amount", amount);//金额
            params.put("state", state);//状态
            params.put("trusteeship_id", trusteeshipId);//是指id
            params.put("ismeal", isMeal);
            params.put("estimate_time", estimate_time);
            if(objectList!=null){
                params.put("goodsList", objectList);
            }

            if(StringUtils.isStringNotEmpty(integralTicketId)){
                params.put("integralticket_id", integralTicketId);//抵用券/返利券
            }

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().createOrderByWallet(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        }


    /**
     * 家长端省日常作业
     * @param classId
     * @param pageIndex
     * @param baseObserver
     */
    public static void getTodayHomeWorkList(String classId,
                                            String pageIndex, BaseObserver baseObserver) {
        // Paged by classid, ten per page, with an orders map on createtime.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getFamilyDailyHomeworkList");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //班级id
            whereParamMap.put("classid", classId);
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("createtime", false);
            //是否倒序
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getTodayHomeworkList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取Im Token
     * @param userId
     * @param vName
     * @param baseObserver
     */
    public static void getUserIMtokenInfo(String userId, String vName, BaseObserver baseObserver) {
        // Filters by both v_userid and v_name. The catch covers Exception, so any exception thrown
        // while building, encoding or subscribing is printed and dropped as well.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[01][20180401]");
            params.put("operation", "selectmore");
            params.put("postfix", "");
            params.put("isVirtual", true);

            whereParamMap.put("v_userid", userId);
            whereParamMap.put("v_name", vName);
            params.put("whereParamMap", whereParamMap);


            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getUserIMtokenInfo(json), baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取学生的家庭信息
     * @param studentId
     * @param baseObserver
     */
    public static void getStudenFamilyInfo(String studentId, BaseObserver baseObserver) {
        // Single studentid filter with selectmorehand. Like getUserIMtokenInfo, it catches
        // Exception rather than only JSONException.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        try {
            params.put("metaCode", "getStudenFamilyInfo");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);

            whereParamMap.put("studentid", studentId);
            params.put("whereParamMap", whereParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getStudenFamilyInfo(json), baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取某个班级的点评记录列表
     * @param classId
     * @param pageIndex
     * @param baseObserver
     */
    public static void getSuperviseReviewEvnList(String classId, String pageIndex, BaseObserver baseObserver) {
        // The class id is sent under the key envir_id. The list is paged at ten per page, with an
        // orders map on reviewTime.
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject orderParamMap = new JSONObject();
        try {
            params.put("metaCode", "getSuperviseReviewByClassID");
            params.put("operation", "selectmorehand");
            params.put("postfix", "");
            params.put("isVirtual", true);
            params.put("isPage", true);
            params.put("isOrder", true);
            //根据时间排序
            params.put("pageIndex", pageIndex);
            //查询10条
            params.put("pageSize", "10");

            //班级id
            whereParamMap.put("envir_id", classId);
            params.put("whereParamMap", whereParamMap);
            orderParamMap.put("reviewTime", false);
            //是否倒序
            params.put("orders", orderParamMap);

            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().getSuperviseReviewEvnList(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前学生可用的抵用券/积分券
     *
     * @param type         学生端银行传入2  家长端传入1
     * @param orgId
     * @param pageIndex
     * @param baseObserver
     */
    public static void getValidTicketByType(String type, String orgId, String pageIndex, BaseObserver baseObserver) {
        // Flat body with paging, type and orgid; per the javadoc, type is 2 on the student side
        // and 1 on the parent side. Like getMyWallet, the encoding and the call happen outside the
        // try.
        JSONObject params = new JSONObject();
        try {
            params.put("pageIndex", pageIndex);
            params.put("pageSize", "10");
            params.put("type", type);
            params.put("orgid", orgId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
        setSubscriber(getService().getValidTicketByType(json), baseObserver);

    }


    /***
     * 点击积分券兑换
     * @param couponsId
     * @param baseObserver
     */
    public static void exchangeCoupons(String couponsId, BaseObserver baseObserver) {
        // The single key is upper-case INTEGRALTICKET_ID, unlike the lower-case integralticket_id
        // the order builders use. JSON keys are case-sensitive, so the two spellings are distinct
        // fields.
        JSONObject params = new JSONObject();
        try {
            params.put("INTEGRALTICKET_ID", couponsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
        setSubscriber(getService().exchangeCoupons(json), baseObserver);
        }


    /**
     * 更新消息状态
     * @param newsId
     * @param baseObserver
     */
    public static void updateNewsReadStatus(String newsId, BaseObserver baseObserver) {
        // Marks the rows matching v_newsid as read by setting v_isread to "1".
        JSONObject params = new JSONObject();
        JSONObject whereParamMap = new JSONObject();
        JSONObject updateParamMap = new JSONObject();
        try {
            params.put("metaCode", "tf_table[59][20180122]");
            params.put("operation", "updatemore");
            params.put("postfix", "");
            params.put("isVirtual", true);

            whereParamMap.put("v_newsid", newsId);
            params.put("whereParamMap", whereParamMap);

            updateParamMap.put("v_isread", "1");
            params.put("updateParamMap",updateParamMap);
            String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
            setSubscriber(getService().updateNewsReadStatus(json), baseObserver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /***
     * 获取
     * @param type 0全部
     * @param baseObserver
     */
    public static void getGuideGradeList(String type, BaseObserver baseObserver) {
        // Only type is sent; per the javadoc, 0 means all. Like getMyWallet, the request is sent
        // even if put throws.
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = EncryptUtils.encode(params.toString(), "DES_KEY_PLACEHOLDER");
        setSubscriber(getService().getGuideGradeList(json), baseObserver);
    }
}
