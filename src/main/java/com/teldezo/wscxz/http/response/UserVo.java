/*
 * Carries one user's profile as private fields, each with a getter and setter and no other logic,
 * so every value is its default or whatever was last set or deserialized. Many attributes come as
 * a pair: a numeric code or type plus a text name or description, such as proCode with pro or
 * smokeType with smokeDesc. Nothing here keeps the two halves of a pair in step. Lists are stored
 * and returned by reference. Implementing Serializable lets whole instances be written with Java
 * object serialization.
 */
package com.teldezo.wscxz.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the contents of userLabels, labelList and
 * photoList. UserLabel elements must therefore be Serializable themselves, or writing throws
 * NotSerializableException.
 */
public class UserVo implements Serializable {

    /**
     * userId is a primitive long, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private long userId;                                      //userId
    private String nick;                                      //用户昵称
    private String face;                                      //头像
    /**
     * setHeight stores any int exactly as given, including zero or negative values.
     */
    private int height;                                       //身高
    /**
     * sex is a signed byte holding -128 to 127. Larger ints must be cast before setSex, and the
     * cast keeps only the low eight bits: (byte) 300 becomes 44.
     */
    private byte sex;
    /**
     * birth is stored on its own, and age below is a separate field. Neither setter updates the
     * other, so the two can disagree if only one is set.
     */
    private long birth;                                       //出生年月日
    private String constellation;                             //星座
    private int age;                                          //年龄
    /**
     * shapeType and shapeDesc are independent; setting the type leaves the description as it was.
     */
    private int shapeType;                                    //体型
    private String shapeDesc;                                 //体型描述
    private String sign;                                       //签名
    /**
     * proCode and pro are set separately. Code that changes one must also set the other, because
     * nothing here maps a code to its name.
     */
    private int proCode;                                      //省份
    private String pro;                                       //省份名称
    /**
     * cityCode, areaCode and their names follow the same rule as proCode and pro. Nothing checks
     * that the city or area lies inside the province above.
     */
    private int cityCode;                                     //城市
    private String city;
    private int areaCode;                                     //区域
    private String area;
    private String nativePlace;                               //籍贯
    /**
     * The work location repeats the home layout as code and name pairs for province, city and
     * area, plus a free-text workAddress with no code.
     */
    private int workProCode;                                  //工作省份
    private String workPro;
    private int workCityCode;                                 //工作城市
    private String workCity;
    private int workAreaCode;                                 //工作区域
    private String workArea;
    private String workAddress;
    /**
     * Each type field from here down to petType pairs with a Desc string. The type is an int that
     * defaults to 0, except houseType, which is a Byte that defaults to null. Every Desc string
     * defaults to null.
     */
    private int educationType;                                //学历
    private String educationDesc;
    private String occupation;                                //职业
    private String corporateName;                             //公司名称
    private int incomeType;                                   //月收入
    private String incomeDesc;
    /**
     * houseType is a boxed Byte, unlike the int type fields around it, so it is null until set.
     * Unboxing it in that state, for example by assigning getHouseType() to a byte, throws
     * NullPointerException.
     */
    private Byte houseType;                                    //房车
    private String houseDesc;
    /**
     * vehicleType is a plain int that reads 0 when unset, so here absence and 0 look the same,
     * unlike houseType.
     */
    private int vehicleType;                                  //房车
    private String vehicleDesc;
    private int maritalType;                                  //婚恋状态
    private String maritalDesc;
    private int fertilityType;                                //是否要孩子
    private String fertilityDesc;
    private int planMarryDateType;                            //计划结婚时间
    private String planMarryDateDesc;
    private int smokeType;                                    //吸烟
    private String smokeDesc;
    private int alcoholType;                                  //喝酒
    private String alcoholDesc;
    private int petType;                                      //宠物
    private String petDesc;

    /**
     * The six interest fields from hobby to pug are separate free strings. Each getter returns
     * exactly the string that was set, or null.
     */
    private String hobby;                                     //兴趣爱好标签
    private String motion;                                    //兴趣爱好标签
    private String music;                                    //兴趣爱好标签
    private String film;                                     //兴趣爱好标签
    private String books;                                     //兴趣爱好标签
    private String pug;                                      //兴趣爱好标签

    /**
     * weight is a boxed Integer and is null until set. Code that assigns getWeight() to an int
     * must check for null first, or it throws NullPointerException.
     */
    private Integer weight;                                  //体重
    /**
     * userLabels holds UserLabel objects while labelList holds plain strings; the two lists are
     * stored separately and nothing keeps them in sync.
     */
    private List<UserLabel> userLabels;
    private List<String> labelList;                           //标签

    /**
     * setPhotoList stores the caller's list reference and getPhotoList returns that same
     * reference. Adding to the returned list therefore changes this object, and a null list stays
     * null.
     */
    private List<String> photoList;                           //照片
    /**
     * loginTime and createTime are longs, each paired with a Desc string that is set separately;
     * nothing here turns the long into its text.
     */
    private long loginTime;
    private String loginTimeDesc;
    private long createTime;
    private String createTimeDesc;

    /**
     * bust is stored as a String, whereas waistline and hipline are ints; each of the three has
     * its own Desc string.
     */
    private String bust;
    private String bustDesc;
    private int waistline;
    private String waistlineDesc;
    private int hipline;
    private String hiplineDesc;

    /**
     * Each of likeTypeList, hobbiesList and purposeList is one long value, paired with a Str field
     * below it.
     */
    private long likeTypeList;
    /**
     * likeTypeStr, hobbiesStr and purposeStr start as empty strings rather than null, so
     * getHobbiesStr().length() gives 0 on a new object. A setter or deserializer can still store
     * null.
     */
    private String likeTypeStr = "";
    private long hobbiesList;
    private String hobbiesStr = "";
    private long purposeList;
    private String purposeStr = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public byte getSex() {
        return sex;
    }

    /**
     * Takes a byte parameter, so passing an int literal above 127 needs an explicit cast at the
     * call site.
     */
    public void setSex(byte sex) {
        this.sex = sex;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getAge() {
        return age;
    }

    /**
     * Stores the age as given; it is not recomputed from birth.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public String getShapeDesc() {
        return shapeDesc;
    }

    public void setShapeDesc(String shapeDesc) {
        this.shapeDesc = shapeDesc;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getProCode() {
        return proCode;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public int getWorkProCode() {
        return workProCode;
    }

    public void setWorkProCode(int workProCode) {
        this.workProCode = workProCode;
    }

    public String getWorkPro() {
        return workPro;
    }

    public void setWorkPro(String workPro) {
        this.workPro = workPro;
    }

    public int getWorkCityCode() {
        return workCityCode;
    }

    public void setWorkCityCode(int workCityCode) {
        this.workCityCode = workCityCode;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public int getWorkAreaCode() {
        return workAreaCode;
    }

    public void setWorkAreaCode(int workAreaCode) {
        this.workAreaCode = workAreaCode;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public int getEducationType() {
        return educationType;
    }

    public void setEducationType(int educationType) {
        this.educationType = educationType;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public String getIncomeDesc() {
        return incomeDesc;
    }

    public void setIncomeDesc(String incomeDesc) {
        this.incomeDesc = incomeDesc;
    }

    /**
     * Returns the boxed value itself, which is null when no house type was ever set.
     */
    public Byte getHouseType() {
        return houseType;
    }

    /**
     * Accepts null, which puts houseType back into its unset state.
     */
    public void setHouseType(Byte houseType) {
        this.houseType = houseType;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleDesc() {
        return vehicleDesc;
    }

    public void setVehicleDesc(String vehicleDesc) {
        this.vehicleDesc = vehicleDesc;
    }

    public int getMaritalType() {
        return maritalType;
    }

    public void setMaritalType(int maritalType) {
        this.maritalType = maritalType;
    }

    public String getMaritalDesc() {
        return maritalDesc;
    }

    public void setMaritalDesc(String maritalDesc) {
        this.maritalDesc = maritalDesc;
    }

    public int getFertilityType() {
        return fertilityType;
    }

    public void setFertilityType(int fertilityType) {
        this.fertilityType = fertilityType;
    }

    public String getFertilityDesc() {
        return fertilityDesc;
    }

    public void setFertilityDesc(String fertilityDesc) {
        this.fertilityDesc = fertilityDesc;
    }

    public int getPlanMarryDateType() {
        return planMarryDateType;
    }

    public void setPlanMarryDateType(int planMarryDateType) {
        this.planMarryDateType = planMarryDateType;
    }

    public String getPlanMarryDateDesc() {
        return planMarryDateDesc;
    }

    public void setPlanMarryDateDesc(String planMarryDateDesc) {
        this.planMarryDateDesc = planMarryDateDesc;
    }

    public int getSmokeType() {
        return smokeType;
    }

    public void setSmokeType(int smokeType) {
        this.smokeType = smokeType;
    }

    public String getSmokeDesc() {
        return smokeDesc;
    }

    public void setSmokeDesc(String smokeDesc) {
        this.smokeDesc = smokeDesc;
    }

    public int getAlcoholType() {
        return alcoholType;
    }

    public void setAlcoholType(int alcoholType) {
        this.alcoholType = alcoholType;
    }

    public String getAlcoholDesc() {
        return alcoholDesc;
    }

    public void setAlcoholDesc(String alcoholDesc) {
        this.alcoholDesc = alcoholDesc;
    }

    public int getPetType() {
        return petType;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }

    public String getPetDesc() {
        return petDesc;
    }

    public void setPetDesc(String petDesc) {
        this.petDesc = petDesc;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getMotion() {
        return motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getFilm() {
        return film;
    }

    public void setFilm(String film) {
        this.film = film;
    }

    public String getBooks() {
        return books;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public String getPug() {
        return pug;
    }

    public void setPug(String pug) {
        this.pug = pug;
    }

    /**
     * Returns null when no weight was set, and 0 only when 0 was stored explicitly.
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * Autoboxing lets an int argument such as 60 be passed directly; null clears the value.
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with this object.
     */
    public List<UserLabel> getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(List<UserLabel> userLabels) {
        this.userLabels = userLabels;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getLabelList.
     */
    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getLoginTimeDesc() {
        return loginTimeDesc;
    }

    public void setLoginTimeDesc(String loginTimeDesc) {
        this.loginTimeDesc = loginTimeDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getBustDesc() {
        return bustDesc;
    }

    public void setBustDesc(String bustDesc) {
        this.bustDesc = bustDesc;
    }

    public int getWaistline() {
        return waistline;
    }

    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    public String getWaistlineDesc() {
        return waistlineDesc;
    }

    public void setWaistlineDesc(String waistlineDesc) {
        this.waistlineDesc = waistlineDesc;
    }

    public int getHipline() {
        return hipline;
    }

    public void setHipline(int hipline) {
        this.hipline = hipline;
    }

    public String getHiplineDesc() {
        return hiplineDesc;
    }

    public void setHiplineDesc(String hiplineDesc) {
        this.hiplineDesc = hiplineDesc;
    }

    /**
     * Returns an empty string on a new object, or whatever was last set, including null.
     */
    public String getLikeTypeStr() {
        return likeTypeStr;
    }

    public void setLikeTypeStr(String likeTypeStr) {
        this.likeTypeStr = likeTypeStr;
    }

    public long getLikeTypeList() {
        return likeTypeList;
    }

    /**
     * Does not touch likeTypeStr; the long and its text are updated independently.
     */
    public void setLikeTypeList(long likeTypeList) {
        this.likeTypeList = likeTypeList;
    }

    public String getHobbiesStr() {
        return hobbiesStr;
    }

    public void setHobbiesStr(String hobbiesStr) {
        this.hobbiesStr = hobbiesStr;
    }

    public long getHobbiesList() {
        return hobbiesList;
    }

    public void setHobbiesList(long hobbiesList) {
        this.hobbiesList = hobbiesList;
    }

    public String getPurposeStr() {
        return purposeStr;
    }

    public void setPurposeStr(String purposeStr) {
        this.purposeStr = purposeStr;
    }

    public long getPurposeList() {
        return purposeList;
    }

    /**
     * Does not touch purposeStr; the long and its text are updated independently.
     */
    public void setPurposeList(long purposeList) {
        this.purposeList = purposeList;
    }
}
