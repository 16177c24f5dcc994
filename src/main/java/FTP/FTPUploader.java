package FTP;

public class FTPUploader {
}
