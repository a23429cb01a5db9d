/*
 * Indexes CA certificates by subject name, then finds a certificate's issuer by matching the
 * issuer name first and checking the signature second. Several certificates can share one name, so
 * only a candidate whose public key verifies the certificate is returned. equals and hashCode
 * depend only on the map contents.
 */
package security.cert.trust;

import app.util.Preconditions;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Indexes CA certificates by their subject so that the issuer of a certificate can be looked up.
 */
public final class CaCertIndex implements IssuerIndex {

    public final LinkedHashMap certsByIssuer;

    public CaCertIndex(X509Certificate... caCerts) {
        Preconditions.checkNotNull("caCerts", caCerts);
        // LinkedHashMap and LinkedHashSet keep insertion order, so candidates are tried in the
        // order they were passed in, and equal certificates under one subject are stored only
        // once.
        final LinkedHashMap certsByIssuer = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            final X500Principal caName = caCert.getSubjectX500Principal();
            Preconditions.checkNotNull(
                    "caCert.subjectX500Principal",
                    caName);
            Set certsWithThisSubject =
                    (Set) certsByIssuer.get(caName);
            if (certsWithThisSubject == null) {
                certsWithThisSubject = new LinkedHashSet();
                certsByIssuer.put(caName, certsWithThisSubject);
            }
            certsWithThisSubject.add(caCert);
        }
        this.certsByIssuer = certsByIssuer;
    }

    /**
     * Returns the CA certificate whose public key verifies {@code cert}, or null if there is none.
     */
    @Override
    public final X509Certificate findIssuerCertificate(X509Certificate cert) {
        final X500Principal certIssuer = cert.getIssuerX500Principal();
        final Set potentialCrlIssuers =
                (Set) this.certsByIssuer.get(certIssuer);
        if (potentialCrlIssuers == null) {
            return null;
        }
        for (Object candidate : potentialCrlIssuers) {
            final X509Certificate issuerCert = (X509Certificate) candidate;
            try {
                // verify throws for a wrong key or a bad signature. Any exception from it moves on
                // to the next candidate, and the first candidate that passes is returned.
                cert.verify(issuerCert.getPublicKey());
                return issuerCert;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one.
            }
        }
        // Null is returned both when no subject matches the issuer name and when every candidate
        // fails verification.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this
                || other instanceof CaCertIndex && Preconditions.areEqual(
                ((CaCertIndex) other).certsByIssuer,
                this.certsByIssuer);
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
