/*
 * Adapts Apache HttpClient's SSLSocketFactory so that sockets come from its own TLS SSLContext,
 * whose trust managers are built from the supplied KeyStore. Both the layered createSocket and
 * connectSocket finish by running the inherited hostname verifier against the target host. If
 * verification fails, the socket is closed and the exception rethrown. The no-argument
 * createSocket returns an unconnected socket, which connectSocket then binds, connects and
 * verifies.
 */
package com.renritix.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SSLSocketFactoryEx extends org.apache.http.conn.ssl.SSLSocketFactory
{

    /**
     * Set once in the constructor; every socket made here comes from this context rather than from
     * the superclass's.
     */
    SSLContext sslContext;

    public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException
    {
        super(truststore);

        sslContext = SSLContext.getInstance("TLS");

        // Trust decisions use the platform's default trust-manager algorithm, applied to the given
        // truststore.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(truststore);
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        // Layers TLS over an existing connected socket. autoClose decides whether closing the TLS
        // socket also closes the underlying one, and the host is verified before the socket is
        // returned.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        verifyHost(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    private SSLContext getSSLContext() throws IOException {
        return sslContext;
    }

    /**
     * The socket is closed before rethrowing, so a failed check does not leave an open connection.
     * A failure during close is ignored so that the verification exception is the one reported.
     */
    private void verifyHost(String host, SSLSocket sslsock) throws IOException {
        try {
            getHostnameVerifier().verify(host, sslsock);
        } catch (IOException e) {
            try {
                sslsock.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException,
            UnknownHostException, ConnectTimeoutException
    {

        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A supplied sock must already be an SSLSocket, or the cast throws ClassCastException.
        SSLSocket sslsock = (SSLSocket) ((sock != null) ? sock : createSocket());

        // Binds only when a local address or a positive port is given. A negative port becomes 0,
        // which lets the system choose.
        if ((localAddress != null) || (localPort > 0))
        {
            // we need to bind explicitly
            if (localPort < 0)
                localPort = 0; // indicates "any"

            InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
            sslsock.bind(isa);
        }

        // The connect timeout applies to the handshake-free TCP connect, and the read timeout is
        // set afterwards. A value of 0 means no limit.
        sslsock.connect(remoteAddress, connTimeout);
        sslsock.setSoTimeout(soTimeout);
        verifyHost(host, sslsock);

        return sslsock;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Every instance compares equal to every other and all share one hash code, so any two
        // instances are interchangeable as map keys.
        return ((obj != null) && obj.getClass().equals(SSLSocketFactoryEx.class));
    }

    @Override
    public int hashCode()
    {
        return SSLSocketFactoryEx.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException
    {
        return true;
    }
}
