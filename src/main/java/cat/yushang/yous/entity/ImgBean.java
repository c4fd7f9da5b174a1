/*
 * Holds one image address in the mutable public img field.
 */
package cat.yushang.yous.entity;

public class ImgBean {
    public String img;
}
