package in.evrolor.Model.Model180;

import g9.a_2;
import g9.c_2;

/**
 * Carried inside RequestSubmit180 under "PaymentGateway". Unlike CustomerInfo it is not
 * Serializable, so it cannot be part of a serialized object graph.
 */
public class PaymentGateway {

    @c_2("PGAccountNo")
    @a_2
    private String pGAccountNo;
    @c_2("PGPassword")
    @a_2
    private String pGPassword;

    /**
     *
     * @return
     * The pGAccountNo
     */
    public String getPGAccountNo() {
        return pGAccountNo;
    }

    /**
     *
     * @param pGAccountNo
     * The PGAccountNo
     */
    public void setPGAccountNo(String pGAccountNo) {
        this.pGAccountNo = pGAccountNo;
    }

    /**
     *
     * @return
     * The pGPassword
     */
    public String getPGPassword() {
        return pGPassword;
    }

    /**
     *
     * @param pGPassword
     * The PGPassword
     */
    public void setPGPassword(String pGPassword) {
        this.pGPassword = pGPassword;
    }

}
