/*
 * Bean for one ticket or coupon, with a nested Address holding its city and district. The price is
 * kept as text, not a number, so its format is whatever the source supplied. The validity window
 * is two longs, and nothing checks that the start comes before the end. The address stays null
 * until setAddress runs, so callers reading the city or district must check it first.
 */
package cn.melvorio.model.v2;

/**
 * An agency's activity ticket or cash coupon.
 */
public class Ticket {
    private String id;
    private String title;
    private String agencyName;
    private String coverImage;
    private String price;
    private long effectStartDate;
    private long effectEndDate;
    private Address address;

    public Ticket() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getEffectStartDate() {
        return effectStartDate;
    }

    public void setEffectStartDate(long effectStartDate) {
        this.effectStartDate = effectStartDate;
    }

    public long getEffectEndDate() {
        return effectEndDate;
    }

    public void setEffectEndDate(long effectEndDate) {
        this.effectEndDate = effectEndDate;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Where the activity takes place.
     */
    public static class Address {
        /**
         * Address is a static nested class with only the implicit no-argument constructor, so it
         * can be created without a Ticket, and both fields start null.
         */
        private String city;
        private String district;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
